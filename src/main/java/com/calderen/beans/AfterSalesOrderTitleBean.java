/*
 * Heading of an after-sales order group, with the order number and order time as strings.
 */
package com.calderen.beans;

/**
 * 售后订单分组的标题：订单号、下单时间
 */
public class AfterSalesOrderTitleBean {

    public String orderNo;
    public String orderTime;
}
