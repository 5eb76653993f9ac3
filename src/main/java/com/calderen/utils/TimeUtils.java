/*
 * Splits a count of seconds into hours, minutes and seconds.
 */
package com.calderen.utils;

import java.util.ArrayList;
import java.util.List;

public class TimeUtils {

    /**
     * 秒数拆成时、分、秒：下标0是小时（可超过24），1是分钟，2是秒；小数部分舍去，
     * 如 3725 得到 [1, 2, 5]
     */
    public static List<Integer> secondToTime(double second) {
        long total = (long) second;
        List<Integer> result = new ArrayList<Integer>();
        result.add((int) (total / 3600));
        // total % 3600 is the seconds past the full hours. For 3725 this is 125, and 125 / 60
        // gives 2 minutes.
        result.add((int) (total % 3600 / 60));
        result.add((int) (total % 60));
        return result;
    }
}
