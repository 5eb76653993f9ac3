package com.calderen.beans;

import java.util.List;

/**
 * 预约单列表
 */
public class ReserveOrderListBean {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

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
