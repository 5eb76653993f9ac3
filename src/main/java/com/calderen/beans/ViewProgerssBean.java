/*
 * Response type listing after-sales requests. Each BodyBean is one item's request, holding the
 * goods, service type, status, audit and cancel times, refund total, refusal reason and pay mode,
 * read through getters only.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.ArrayList;

/**
 * 售后进度
 */
public class ViewProgerssBean extends BasicResult<ArrayList<ViewProgerssBean.BodyBean>> {

    public static class BodyBean {

        /**
         * cancelOrderId is an int, while orderId is a String.
         */
        private int cancelOrderId;
        private String orderId;
        private String cancelOrderNo;
        private String imgUrl;
        private String goodsName;
        /**
         * Named with an underscore, unlike the camelCase fields around it, so its getter is
         * getDiscount_price.
         */
        private int discount_price;//0为没有折扣
        private int originalPrice;
        private String createTime;
        /**
         * Codes 1 to 3 match SalesApplicationBean's DetailsBean, which has no code 4.
         */
        private int serviceType;//1退货 2换货 3维修 4退款
        private String gift;
        /**
         * Only code 1 is documented. An unassigned int reads 0.
         */
        private int status;//1待处理
        private String auditTime;
        /**
         * totalRefund is an int, like the prices. Its units are not stated here.
         */
        private int totalRefund;
        private String refuseReason;
        private int payModel;
        private String cancelTime;

        public int getCancelOrderId() {
            return cancelOrderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCancelOrderNo() {
            return cancelOrderNo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getDiscount_price() {
            return discount_price;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getServiceType() {
            return serviceType;
        }

        public String getGift() {
            return gift;
        }

        public int getStatus() {
            return status;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public int getTotalRefund() {
            return totalRefund;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public int getPayModel() {
            return payModel;
        }

        public String getCancelTime() {
            return cancelTime;
        }
    }
}
