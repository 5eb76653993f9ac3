/*
 * Plain in-memory row for the message centre list. It is not an ORMLite table, since it carries no
 * annotations. Every field has a getter and a setter. Type codes are Strings here, whereas
 * ChatListDB stores its codes as ints.
 */
package com.calderen.db.beans;

/**
 * 会话列表项 (由 ChatListDB 转换而来, 给消息中心显示)
 */
public class ContactListBean {
    /**
     * No generation rule applies to this id. It holds whatever the converting code copies in.
     */
    private int id;
    private String msgType;
    private String custId;//聊天对象 id
    /**
     * A String, so an int code from ChatListDB must be converted when copied, for example 1
     * becomes "1".
     */
    private String custType;
    private String content;//最后一条消息
    /**
     * contactTime is a String, like ChatListDB's lastTime.
     */
    private String contactTime;
    private String openid;
    private String custName;
    private String direction;
    private String custImage;
    /**
     * Defaults to false, so a new item counts as unread until setRead(true) is called.
     */
    private boolean isRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContactTime() {
        return contactTime;
    }

    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCustImage() {
        return custImage;
    }

    public void setCustImage(String custImage) {
        this.custImage = custImage;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
