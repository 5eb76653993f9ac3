/*
 * Builds SimpleDateFormat instances for a few fixed patterns and uses them to format the current
 * time, format or parse a Date, and format epoch milliseconds. Every helper goes through
 * getFormat, which substitutes the full date-time pattern for a blank one. A new formatter is made
 * per call, so no formatter is shared between callers.
 */
package com.calderen.utils;

import com.trioly.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The formatter uses the default locale and time zone, so the same millis can print
     * differently on devices in other zones.
     */
    public static SimpleDateFormat getFormat(String dateStr) {
        if (StringUtils.isBlank(dateStr)) {
            dateStr = DATE_TIME_PATTERN;
        }
        return new SimpleDateFormat(dateStr);
    }

    /**
     * 返回系统当前日期字符串,yyyy-MM-dd格式
     */
    public static String getNowDateStr() {

        SimpleDateFormat formate = DateUtil.getFormat(DATE_PATTERN);
        return formate.format(new Date());
    }

    /**
     * 返回系统当前时间字符串,HH:mm:ss格式
     */
    public static String getNowTimeStr() {

        SimpleDateFormat formate = DateUtil.getFormat(TIME_PATTERN);
        return formate.format(new Date());
    }

    /**
     * 返回系统当前日期字符串,yyyy-MM-dd HH:mm:ss格式
     */
    public static String getNowDateTimeStr() {

        SimpleDateFormat formate = DateUtil.getFormat(DATE_TIME_PATTERN);
        return formate.format(new Date());
    }

    /**
     * 日期格式化
     *
     * @param date
     * @param pattern 默认时分秒制，例：yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        return getFormat(pattern).format(date);
    }

    /**
     * 将字符串转化为Date(默认24小时制)
     *
     * @param date
     * @param pattern 默认时分秒制，例：yyyy-MM-dd HH:mm:ss
     * @return Date
     * @throws ParseException
     */
    public static Date getDateFromPattern(String date, String pattern) throws ParseException {
        // Throws ParseException when the text does not match, for example slash-separated text
        // against yyyy-MM-dd.
        return getFormat(pattern).parse(date);
    }

    /**
     * 时间戳转化为格式化时间
     *
     * @param millis
     * @param pattern yyyy-MM-dd HH:mm:ss SSSS
     * @return
     */
    public static String millis2Time(long millis, String pattern) {
        return getFormat(pattern).format(new Date(millis));
    }
}
