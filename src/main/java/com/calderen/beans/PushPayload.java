/*
 * Extra data for a push message. The mode is a String code, not an int.
 */
package com.calderen.beans;

/**
 * 推送消息的附加信息
 */
public class PushPayload {

    private String mode;//0纯文本 1网页 2聊天
    private String url;

    public String getMode() {
        return mode;
    }

    public String getUrl() {
        return url;
    }
}
