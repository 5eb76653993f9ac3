/*
 * Trims a date-time string to the text before its first space, so "yyyy-MM-dd HH:mm:ss" keeps only
 * the date part; blank input gives an empty string.
 */
package com.calderen.utils;

import com.trioly.utils.StringUtils;

public class Formatter {

    public static String birthdayFormat(String date){
        String birth = date;
        if(StringUtils.isNotBlank(birth)){
            if(birth.indexOf(" ")>0){
                birth = birth.split(" ")[0];
            }
        }else{
            birth = "";
        }
        return birth;
    }
}
