/*
 * A coupon that extends MultiItemEntity so the adapter library can place it in a multi-type list,
 * and that is Serializable.
 */
package com.calderen.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CardTicketBean extends MultiItemEntity implements Serializable {

    /**
     * Boxed, so a missing id stays null rather than 0.
     */
    private Integer cardEntityId;
    private int cardType;//1优惠券 3流量券 4折扣券 5代金券
    private String cardName;
    private int cardValue;
    private String startTime;
    private String expireTime;
    private int haveOtherCond;
    private int priceCond;//满多少可用，单位分
    /**
     * selected is the only field with a setter; the other fields can only be read.
     */
    private boolean selected;

    public Integer getCardEntityId() {
        return cardEntityId;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardValue() {
        return cardValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getHaveOtherCond() {
        return haveOtherCond;
    }

    public int getPriceCond() {
        return priceCond;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This changes only local state on the bean; the other coupon data stays as it was received.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
