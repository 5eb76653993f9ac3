/*
 * Holds payment-side data for one order: order, payment and customer identifiers, operator and
 * organisation details, prices, an insurance URL and the purchased items as ProdDetailBeans. Each
 * member is a private field behind a plain getter and setter, and no getter substitutes a default,
 * so unset object fields return null and unset primitives return 0. It does not implement
 * Serializable, unlike its ProdDetailBeans elements.
 */
package com.calderen.beans;

import java.util.ArrayList;

public class PayResultBeans {

    /**
     * Declared as ArrayList rather than List, so setDetails needs that concrete type; getDetails
     * returns the stored list itself.
     */
    private ArrayList<ProdDetailBeans> details;
    private String operPhone;
    private String custId;
    private String openID;
    private String custPhone;
    /**
     * Primitive, so it reads 0 when never set, a value none of the OrderDetailBean.PAY_MODEL codes
     * use.
     */
    private int payModel;
    private String orderTime;
    private String orgName;
    private String payTime;
    private String id;
    /**
     * Text here, while OrderListBeans keeps orgId as a long.
     */
    private String orgId;
    /**
     * Prices in this class (expressPrice, originalPrice, realPay) are all text, unlike the Integer
     * expressPrice and originalPrice of OrderDetailBean, so arithmetic needs parsing first.
     */
    private String expressPrice;
    /**
     * Primitive like payModel; 0 when unset, which matches neither OrderDetailBean.SHIPPING_MODEL
     * code.
     */
    private int shippingModel;
    private String payNo;
    private String orderNo;
    private String originalPrice;
    /**
     * Text, the same type OrderDetailBean uses for payStatus, so the value can be copied across
     * without conversion.
     */
    private String payStatus;
    private String custImgUrl;
    private String operName;
    private String realPay;
    private String custName;
    /**
     * An int here, whereas OrderDetailBean holds orderChannel as a String.
     */
    private int orderChannel;
    private String operImgUrl;
    private String insuranceUrl;

    public ArrayList<ProdDetailBeans> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ProdDetailBeans> details) {
        this.details = details;
    }

    public String getOperPhone() {
        return operPhone;
    }

    public void setOperPhone(String operPhone) {
        this.operPhone = operPhone;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(String expressPrice) {
        this.expressPrice = expressPrice;
    }

    public int getShippingModel() {
        return shippingModel;
    }

    public void setShippingModel(int shippingModel) {
        this.shippingModel = shippingModel;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getCustImgUrl() {
        return custImgUrl;
    }

    public void setCustImgUrl(String custImgUrl) {
        this.custImgUrl = custImgUrl;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getOperImgUrl() {
        return operImgUrl;
    }

    public void setOperImgUrl(String operImgUrl) {
        this.operImgUrl = operImgUrl;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

}
