/*
 * Points history response. BasicResult wraps a BodyBean that holds the current point total and a
 * list of entries, each with a point amount, an order number and a date.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 积分记录
 */
public class BalanceIntegralBean extends BasicResult<BalanceIntegralBean.BodyBean> {

    public static class BodyBean {

        private String curPoint;
        private List<ItemsBean> items;

        public String getCurPoint() {
            return curPoint;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * All three entry fields are strings, so any arithmetic on points needs parsing first.
         */
        public static class ItemsBean {

            private String thePoint;
            private String theOrderNo;
            private String theDate;

            public String getThePoint() {
                return thePoint;
            }

            public String getTheOrderNo() {
                return theOrderNo;
            }

            public String getTheDate() {
                return theDate;
            }
        }
    }
}
