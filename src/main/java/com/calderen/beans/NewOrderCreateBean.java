/*
 * A created order, Serializable, holding ids, the amount due, the time left to pay, cart lines and
 * the product name. Most fields have a getter and a setter. payWay can be set but has no getter in
 * this class, and orderNo can be read but not set.
 */
package com.calderen.beans;

import com.calderen.db.beans.CartBean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建的订单
 */
public class NewOrderCreateBean implements Serializable {

    private long id;
    private String orderNo;
    /**
     * realPay and unpayClose are boxed, so they can be null; unboxing a null into int throws
     * NullPointerException.
     */
    private Integer realPay;
    /**
     * For example 900 means 15 minutes left to pay.
     */
    private Integer unpayClose;//剩余支付时间，单位秒
    /**
     * Java serialization of this order needs CartBean to be serializable as well.
     */
    private List<CartBean> cart;
    private String prodName;
    private int payWay;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getRealPay() {
        return realPay;
    }

    public void setRealPay(Integer realPay) {
        this.realPay = realPay;
    }

    public Integer getUnpayClose() {
        return unpayClose;
    }

    public void setUnpayClose(Integer unpayClose) {
        this.unpayClose = unpayClose;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
}
