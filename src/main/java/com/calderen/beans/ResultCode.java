/*
 * Wraps one int flag in a body. An unassigned flag reads 0, which is neither of the documented
 * codes.
 */
package com.calderen.beans;

/**
 * 手机号是否已注册
 */
public class ResultCode {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int regFlag;//1未注册 2已注册

        public int getRegFlag() {
            return regFlag;
        }
    }
}
