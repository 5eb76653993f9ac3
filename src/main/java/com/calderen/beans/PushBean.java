/*
 * Push message with a title, text and a PushPayload, exposed through getters only.
 */
package com.calderen.beans;

/**
 * 推送消息
 */
public class PushBean {

    private String title;
    private String content;
    private PushPayload payload;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public PushPayload getPayload() {
        return payload;
    }
}
