/*
 * One row per chat partner of a local user, stored in an ORMLite table. Every field is a column
 * with a getter and a setter, so rows are built and updated field by field. The row keeps a
 * summary of the latest message and an unread count, not the messages themselves.
 */
package com.calderen.db.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 会话列表的一行 (一个聊天对象). 列名即字段名, ChatListDBUtils 按 "userOpenId", "chatId", "isGroup", "lastTime" 查询
 */
@DatabaseTable(tableName = "chat_list")
public class ChatListDB {
    /**
     * ORMLite generates the id on insert, so it is 0 until the row is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String chatId;//聊天对象 id (对方 id 或群 id)
    /**
     * isGroup tells four kinds of chat apart, while custType only tells a group from a person.
     */
    @DatabaseField
    private int isGroup;//0 单聊 1 群聊 2 公司群 3 导购之间
    @DatabaseField
    private String userOpenId;//当前用户 uid
    @DatabaseField
    private String chatName;//聊天对象名称
    @DatabaseField
    private String urlHead;//聊天对象头像
    @DatabaseField
    private int custType;//1 群 0 个人
    /**
     * A String column, so ordering by it compares text, not time values.
     */
    @DatabaseField
    private String lastTime;//最后一条消息的时间
    @DatabaseField
    private String firstMessage;//最后一条消息的摘要
    /**
     * Nothing here bounds the unread count. Callers clear it with setCount(0).
     */
    @DatabaseField
    private int count;//未读条数
    /**
     * A plain int code for the last message. No codes are defined here.
     */
    @DatabaseField
    private int type;//最后一条消息的 type

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getUrlHead() {
        return urlHead;
    }

    public void setUrlHead(String urlHead) {
        this.urlHead = urlHead;
    }

    public int getCustType() {
        return custType;
    }

    public void setCustType(int custType) {
        this.custType = custType;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getFirstMessage() {
        return firstMessage;
    }

    public void setFirstMessage(String firstMessage) {
        this.firstMessage = firstMessage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
