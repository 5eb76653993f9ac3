/*
 * One message type in the message center, with its unread count and operator image and id, and a
 * getter and setter for each field.
 */
package com.calderen.beans;

/**
 * 消息中心的消息类型
 */
public class MessageCenterModel {

    /**
     * Boxed, so typeId can be null.
     */
    private Integer typeId;
    private String typeName;
    /**
     * A plain int, so a missing count reads as 0.
     */
    private int unReads;
    private String operImg;
    private String operId;

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getUnReads() {
        return unReads;
    }

    public void setUnReads(int unReads) {
        this.unReads = unReads;
    }

    public String getOperImg() {
        return operImg;
    }

    public void setOperImg(String operImg) {
        this.operImg = operImg;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }
}
