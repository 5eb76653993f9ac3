/*
 * Stand-in for com.trioly.utils.StringUtils (an outside utility that no registry serves).
 * Written from its callers in this tree: blank tests for text.
 */
package com.trioly.utils;

public class StringUtils {

    /** True for null, "" and text made only of white space. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
