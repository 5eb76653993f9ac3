/*
 * One message with a title, a creation time string and a url, all read-only.
 */
package com.calderen.beans;

/**
 * 消息
 */
public class MessageListModel {

    private String title;
    private String createTime;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }
}
