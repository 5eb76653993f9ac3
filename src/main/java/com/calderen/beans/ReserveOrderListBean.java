/*
 * Response type for the appointment list. Its body wraps a list of DataBean rows, and each row is
 * a summary with id, number, type, status and times, all Strings.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 预约单列表
 */
public class ReserveOrderListBean extends BasicResult<ReserveOrderListBean.BodyBean> {

    public static class BodyBean {

        /**
         * Nothing in this class assigns the list, so it is null unless filled from outside. Check
         * it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Each row carries both an orderId and an orderNo.
             */
            private String orderId;
            private String statusStr;
            private String relTime;
            private String orderNo;
            private String orderTypeStr;
            private String createTime;
            private String reserveDate;

            public String getOrderId() {
                return orderId;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getRelTime() {
                return relTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderTypeStr() {
                return orderTypeStr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReserveDate() {
                return reserveDate;
            }
        }
    }
}
