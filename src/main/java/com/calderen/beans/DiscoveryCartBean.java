/*
 * Coupon center response. BasicResult wraps a BodyBean whose data list holds one DataBean per
 * coupon on offer. Each entry has display fields, type, value, a price threshold, a validity
 * window as strings and two activity counts.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 领券中心的优惠券
 */
public class DiscoveryCartBean extends BasicResult<DiscoveryCartBean.BodyBean> {

    public static class BodyBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Unlike CardTicketBean, cardId here is a plain int, so a missing id reads as 0.
         */
        public static class DataBean {

            private int cardId;
            private int receivedNotUse;
            private String cardImg;
            private String cardName;
            private int cardType;
            private int cardValue;
            /**
             * priceCond is an int threshold, like the field of the same name in CardTicketBean,
             * which is in cents.
             */
            private int priceCond;
            private String startTime;
            private String expireTime;
            /**
             * activityTotal and activityRemain are plain ints and default to 0 when absent.
             */
            private int activityTotal;
            private int activityRemain;

            public int getCardId() {
                return cardId;
            }

            public int getReceivedNotUse() {
                return receivedNotUse;
            }

            public String getCardImg() {
                return cardImg;
            }

            public String getCardName() {
                return cardName;
            }

            public int getCardType() {
                return cardType;
            }

            public int getCardValue() {
                return cardValue;
            }

            public int getPriceCond() {
                return priceCond;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public int getActivityTotal() {
                return activityTotal;
            }

            public int getActivityRemain() {
                return activityRemain;
            }
        }
    }
}
