/*
 * A bare response with a status code and a message, with no body.
 */
package com.calderen.beans;

/**
 * 只有状态的返回结果
 */
public class BaseResultBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
