/*
 * Holds one order's full detail as a plain mutable record: order and payment identifiers,
 * customer, operator and service contact data, delivery or pickup data, cancellation data, three
 * image URLs and the order's line items in details. It extends the adapter library's
 * MultiItemEntity, so an instance can be handed to that library's multi-type list adapters, and it
 * implements Serializable. Nearly every accessor just stores or returns its field; getAllPrice
 * substitutes 0 for a missing total, and the two pickup getters pass their value through
 * StringUtils.parseEmpty. The nested interfaces hold int codes for payment method, shipping mode,
 * order status and cancel state.
 */
package com.calderen.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calderen.toc.lib.base.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers every instance field, so Java serialization also writes the details list and
 * fails unless that list and its elements are serializable. The nested interfaces hold only
 * constants and add nothing to the serialized state.
 */
public class OrderDetailBean extends MultiItemEntity implements Serializable {

    private String orderNo;
    private String id;
    /**
     * Boxed and null until set. Comparing getOrderStatus() with a STATUS_TYPE code through ==
     * unboxes it and throws NullPointerException on null, so check for null first.
     */
    private Integer orderStatus;
    private String operName;
    private String operPhone;
    /**
     * Boxed like orderStatus. SHIPPING_MODEL names only 2 and 3, so any other value, null
     * included, equals neither constant.
     */
    private Integer shippingModel;
    private String payStatus;
    private Integer payModel;
    private String payTime;
    private String payNo;
    private String orderTime;
    private String orderChannel;
    private String custId;
    private String custImgUrl;
    private String custName;
    private String custPhone;
    private String invoiceName;
    /**
     * Stored boxed so it can be null, but getAllPrice hides that by returning 0 in its place.
     */
    private Integer allPrice;
    /**
     * Kept as text, while allPrice and originalPrice are Integers, so arithmetic across them needs
     * a parse first.
     */
    private String realPay;
    private String expressAddress;
    private String expressName;
    private String expressPhone;
    private String expressCom;
    private String kuaidi100;
    private String expressNo;
    /**
     * Returned raw by its getter, so unlike allPrice it can come back null.
     */
    private Integer expressPrice;
    private String takeGoodsCode;
    private String pickupTime;
    private String pickupShop;
    private String pickupAddress;
    private Integer unpayClose;
    /**
     * Text, whereas the CANCEL_STATUS codes are ints, so comparing needs a conversion first; for
     * example "2" parsed to 2 matches CANCELING.
     */
    private String cancelStatus;
    private String payMethod;
    private String orgName;
    private String cardName;
    private String cardPrice;
    /**
     * Null until setDetails is called; no getter here replaces it with an empty list.
     */
    private List<OrderGoodsDetailBean> details;
    private String operId;
    private String orderNewType;
    private String handleStatus;
    private String serviceName;
    private String servicePhone;
    /**
     * Boxed and returned raw, so it may be null where getAllPrice would give 0.
     */
    private Integer originalPrice;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getOrderNewType() {
        return orderNewType;
    }

    public void setOrderNewType(String orderNewType) {
        this.orderNewType = orderNewType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getOperPhone() {
        return operPhone;
    }

    public void setOperPhone(String operPhone) {
        this.operPhone = operPhone;
    }

    public Integer getShippingModel() {
        return shippingModel;
    }

    public void setShippingModel(Integer shippingModel) {
        this.shippingModel = shippingModel;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getPayModel() {
        return payModel;
    }

    public void setPayModel(Integer payModel) {
        this.payModel = payModel;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustImgUrl() {
        return custImgUrl;
    }

    public void setCustImgUrl(String custImgUrl) {
        this.custImgUrl = custImgUrl;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    /**
     * Substitutes 0 for a null field. With allPrice unset this returns 0, and with 1999 set it
     * returns 1999, so callers can unbox the result without a null check.
     */
    public Integer getAllPrice() {
        return allPrice == null ? 0 : allPrice;
    }

    public void setAllPrice(Integer allPrice) {
        this.allPrice = allPrice;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getExpressAddress() {
        return expressAddress;
    }

    public void setExpressAddress(String expressAddress) {
        this.expressAddress = expressAddress;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public String getExpressCom() {
        return expressCom;
    }

    public void setExpressCom(String expressCom) {
        this.expressCom = expressCom;
    }

    public String getKuaidi100() {
        return kuaidi100;
    }

    public void setKuaidi100(String kuaidi100) {
        this.kuaidi100 = kuaidi100;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public Integer getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(Integer expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getTakeGoodsCode() {
        return takeGoodsCode;
    }

    public void setTakeGoodsCode(String takeGoodsCode) {
        this.takeGoodsCode = takeGoodsCode;
    }

    /**
     * Routes the raw value through StringUtils.parseEmpty instead of returning it directly, as
     * getPickupShop also does; getPickupAddress returns its field untouched.
     */
    public String getPickupTime() {
        return StringUtils.parseEmpty(pickupTime);
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPickupShop() {
        return StringUtils.parseEmpty(pickupShop);
    }

    public void setPickupShop(String pickupShop) {
        this.pickupShop = pickupShop;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public Integer getUnpayClose() {
        return unpayClose;
    }

    public void setUnpayClose(Integer unpayClose) {
        this.unpayClose = unpayClose;
    }

    public String getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * bean.
     */
    public List<OrderGoodsDetailBean> getDetails() {
        return details;
    }

    /**
     * Keeps the given reference rather than copying it, so later changes to that list are seen
     * through getDetails.
     */
    public void setDetails(List<OrderGoodsDetailBean> details) {
        this.details = details;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    /**
     * Cancellation data. cancelSum and cancelGoodsNum are boxed, so their getters return null when
     * unset.
     */
    private String cancelOrderId;
    private String cancelTime;
    private Integer cancelSum;
    private Integer cancelGoodsNum;
    private String cancelReason;

    public String getCancelOrderId() {
        return cancelOrderId;
    }

    public void setCancelOrderId(String cancelOrderId) {
        this.cancelOrderId = cancelOrderId;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Integer getCancelSum() {
        return cancelSum;
    }

    public void setCancelSum(Integer cancelSum) {
        this.cancelSum = cancelSum;
    }

    public Integer getCancelGoodsNum() {
        return cancelGoodsNum;
    }

    public void setCancelGoodsNum(Integer cancelGoodsNum) {
        this.cancelGoodsNum = cancelGoodsNum;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Three separate image slots, each set and read on its own; none falls back to another when
     * empty.
     */
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    private String operPhoto;

    public String getOperPhoto() {
        return operPhoto;
    }

    public void setOperPhoto(String operPhoto) {
        this.operPhoto = operPhoto;
    }

    // 支付方式
    public interface PAY_MODEL {
        /**
         * Interface fields are implicitly public static final, so these are compile-time int
         * constants. The payment codes run 1 to 5 without gaps.
         */
        int CASH=1;// Cash|现金
        int WECHAT=2;// Wechat|微信
        int ALIPAY=3;// Alipay|支付宝
        int ARRIVE_PAY=4;// 货到付款
        int ALIPAY_STAGING = 5; // 支付宝分期
    }

    // 配送方式
    public interface SHIPPING_MODEL {
        /**
         * Only codes 2 and 3 are defined here; there is no constant for 1.
         */
        int DELIVER=2;// 配送
        int SELF_PICK_UP=3;// 自提
    }

    // 订单状态
    public interface STATUS_TYPE {
        /**
         * Order codes run 1 to 9 with no gap; a freshly built bean has orderStatus null, which is
         * none of these codes.
         */
        int WAIT_PAY=1;// 待付款
        int WAIT_DELIVERY=2;// 待配货
        int WAIT_PICK=3;// 待领取
        int DELIVERED=4;//已送达
        int FINISH=5; // 交易完成
        int CLOSE=6;// 已关闭
        int PROCESSING = 7;// 7 进行中
        // 自定义状态：8 开始配送，9 确认领货
        int SHIPMENT=8;//开始配送
        int HARVEST=9;//确认领货
    }

    // 取消订单状态 1 未取消，2 取消中，3 成功
    public interface CANCEL_STATUS {
        /**
         * Only 1 to 3 are named. cancelStatus in this class is text, while OrderListBeans stores
         * it as an int that compares directly.
         */
        int UNCANCEL = 1;
        int CANCELING = 2;
        int SUCCESS = 3;
    }
}
