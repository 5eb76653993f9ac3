/*
 * Holds one entry of an order list: identifiers, status codes, totals, salesman contact fields and
 * the line items in details, each behind a plain getter and setter pair. Unlike OrderDetailBean,
 * most numeric fields are primitives, so a field never set reads as 0 rather than null; unpayClose
 * is the only boxed number and can be null.
 */
package com.calderen.beans;

import java.util.List;

public class OrderListBeans {

    private String handleStatus;
    /**
     * An int here, whereas OrderDetailBean keeps realPay as a String and allPrice as an Integer,
     * so values moved between the two need conversion.
     */
    private int realPay;
    private String payMethod;

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public int getRealPay() {
        return realPay;
    }

    public void setRealPay(int realPay) {
        this.realPay = realPay;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Same element type as OrderDetailBean.details; stored and returned by reference, with no
     * copy.
     */
    private List<OrderGoodsDetailBean> details;
    private String kuaidi100;
    private int allPrice;
    private String salesmanName;
    private String orderTime;
    /**
     * Primitive, so it can be compared with OrderDetailBean.STATUS_TYPE codes without a null
     * check; an unset field reads 0, which none of those codes use.
     */
    private int orderStatus;
    private long orgId;
    private int shippingModel;
    private String orderNo;
    private String expressNo;
    private long salesmanId;
    private String salesmanPhone;
    private int orderChannel;
    /**
     * An int, so it matches OrderDetailBean.CANCEL_STATUS codes 1 to 3 directly; 0 means it was
     * never set.
     */
    private int cancelStatus;
    /**
     * A long here, while OrderDetailBean carries its id as a String.
     */
    private long orderId;
    /**
     * The only boxed number in this class, so its getter can return null and callers must check
     * before unboxing.
     */
    private Integer unpayClose;

    public List<OrderGoodsDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<OrderGoodsDetailBean> details) {
        this.details = details;
    }

    public String getKuaidi100() {
        return kuaidi100;
    }

    public void setKuaidi100(String kuaidi100) {
        this.kuaidi100 = kuaidi100;
    }

    public int getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(int allPrice) {
        this.allPrice = allPrice;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getShippingModel() {
        return shippingModel;
    }

    public void setShippingModel(int shippingModel) {
        this.shippingModel = shippingModel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Integer getUnpayClose() {
        return unpayClose;
    }

    public void setUnpayClose(Integer unpayClose) {
        this.unpayClose = unpayClose;
    }
}
