/*
 * Null-safe checks for empty and blank character sequences, plus a conversion from null to an
 * empty string.
 */
package com.calderen.toc.lib.base.utils;

/**
 * 字符串判空工具
 */
public class StringUtils {

    /** null或""为空 */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** null、""或只有空白字符为空 */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Returns false at the first non-whitespace character. An empty sequence skips the loop
        // and counts as blank.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /** null转成"" */
    public static String parseEmpty(String str) {
        return str == null ? "" : str;
    }
}
