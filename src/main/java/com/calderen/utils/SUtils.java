/*
 * Turns null text into an empty string for display. Any non-null value, styled ones included, is
 * returned as is.
 */
package com.calderen.utils;

/**
 * 显示用的空值处理
 */
public class SUtils {

    /** null转成"" */
    public static String parseEmpty(String str) {
        return str == null ? "" : str;
    }

    /** null转成""；带样式的文字原样返回 */
    public static CharSequence parseEmpty(CharSequence str) {
        return str == null ? "" : str;
    }
}
