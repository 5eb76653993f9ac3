/*
 * Public fields carry one product id and the quantity ordered for it.
 */
package com.calderen.beans;

/**
 * 创建订单时的商品及数量
 */
public class NewOrderRequestBean {

    public Long onlineId;
    public Integer proNum;
}
