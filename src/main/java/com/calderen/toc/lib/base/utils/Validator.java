/*
 * Checks strings against regular expressions that must match the whole string. Null always fails.
 */
package com.calderen.toc.lib.base.utils;

/**
 * 输入校验
 */
public class Validator {

    /** 手机号：1开头共11位数字 */
    public static boolean isMobile(String mobile) {
        // matches requires the whole string to match, so a 12-digit number such as "138001380001"
        // fails.
        return mobile != null && mobile.matches("1[0-9]{10}");
    }

    /** 非空且全是数字 */
    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
