/*
 * One goods row inside an after-sales order group, holding its image, name and two prices.
 */
package com.calderen.beans;

/**
 * 售后订单分组下的商品
 */
public class AfterSalesOrderItemBean {

    public String imgUrl;
    public String goodsName;
    public int discountPrice;//折后价，0表示没有折扣
    public int originalPrice;
}
