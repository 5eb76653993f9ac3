/*
 * Read-only holder for one ordered item. Every field has a getter and none has a setter, so
 * nothing in this class assigns them.
 */
package com.calderen.beans;

import java.io.Serializable;

/**
 * 订单中的商品
 */
public class OrderGoodsDetailBean implements Serializable {

    private String goodsName;
    private String imgUrl;
    /**
     * The quantity is kept as a String, while the prices are Integers.
     */
    private String num;
    /**
     * The prices are boxed Integers, so they can be null. Check for null before unboxing.
     */
    private Integer originalPrice;
    private Integer discountPrice;//不为空则有折扣价
    private String gift;
    private String cancelStatusDesc;

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNum() {
        return num;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public String getGift() {
        return gift;
    }

    public String getCancelStatusDesc() {
        return cancelStatusDesc;
    }
}
