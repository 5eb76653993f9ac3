/*
 * Response type listing orders open to after-sales service. Each BodyBean is one order, with its
 * items held as DetailsBean entries. Besides the received data, BodyBean carries a public mutable
 * isMore flag.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 可申请售后的订单
 */
public class SalesApplicationBean extends BasicResult<List<SalesApplicationBean.BodyBean>> {

    public static class BodyBean {

        /**
         * Public and non-final, with a default of false, so an order starts collapsed until code
         * sets the flag.
         */
        public boolean isMore;//是否展开全部商品
        private String orderId;
        private String orderNo;
        private String orderTime;
        private String servicePhone;
        private List<DetailsBean> details;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * One line item of an order. orderDetailId identifies it apart from the parent order's
         * ids.
         */
        public static class DetailsBean {

            private String orderDetailId;
            private String imgUrl;
            private String goodsName;
            /**
             * In OrderGoodsDetailBean a null discount means there is none. Here the field is an
             * int and 0 means none. For example, discountPrice 0 with originalPrice 2999 leaves
             * only 2999 to show.
             */
            private int discountPrice;//0为没有折扣
            private int originalPrice;
            private String gift;
            private int handleStatus;//0为未申请
            private int serviceType;//1退货 2换货 3维修
            /**
             * status is separate from handleStatus and has no documented codes here.
             */
            private int status;

            public String getOrderDetailId() {
                return orderDetailId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }

            public String getGift() {
                return gift;
            }

            public int getHandleStatus() {
                return handleStatus;
            }

            public int getServiceType() {
                return serviceType;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
