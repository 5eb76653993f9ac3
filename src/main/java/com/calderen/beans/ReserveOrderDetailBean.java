/*
 * Response type whose body is one appointment order. BodyBean holds the order's number, times,
 * model, contact phone, remark, store and status, all as Strings and read through getters only.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

/**
 * 预约单详情
 */
public class ReserveOrderDetailBean extends BasicResult<ReserveOrderDetailBean.BodyBean> {

    public static class BodyBean {

        private String orderNo;
        /**
         * createTime and reserveDate are plain Strings, so any date ordering or arithmetic needs
         * parsing first.
         */
        private String createTime;
        private String experienceCode;
        private String model;
        private String orderTypeStr;
        private String phoneNo;
        private String remark;
        private String reserveDate;
        /**
         * The three reserveOrg fields give the booked store's address, name and phone.
         */
        private String reserveOrgAddr;
        private String reserveOrgName;
        private String reserveOrgPhone;
        /**
         * There are two status fields, statusStr and statusValue, both Strings. Compare their
         * codes with equals, not ==.
         */
        private String statusStr;
        private String statusValue;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExperienceCode() {
            return experienceCode;
        }

        public String getModel() {
            return model;
        }

        public String getOrderTypeStr() {
            return orderTypeStr;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getReserveDate() {
            return reserveDate;
        }

        public String getReserveOrgAddr() {
            return reserveOrgAddr;
        }

        public String getReserveOrgName() {
            return reserveOrgName;
        }

        public String getReserveOrgPhone() {
            return reserveOrgPhone;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getStatusValue() {
            return statusValue;
        }
    }
}
