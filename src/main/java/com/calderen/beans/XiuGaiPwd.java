/*
 * Holds only an int status, which is 0 until assigned. There is no body or message.
 */
package com.calderen.beans;

/**
 * 修改密码的返回结果
 */
public class XiuGaiPwd {

    private int status;

    public int getStatus() {
        return status;
    }
}
