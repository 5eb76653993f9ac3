/*
 * Membership level response. BasicResult wraps a BodyBean that holds the current and next level
 * names, display colour and images, and the card holder's data, and offers only getters.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

/**
 * 会员等级
 */
public class CustLevelBean extends BasicResult<CustLevelBean.BodyBean> {

    public static class BodyBean {

        /**
         * growthValueRate and growthValueDiff arrive as strings, so they must be parsed before any
         * arithmetic.
         */
        private String growthValueRate;
        /**
         * The colour is kept as text, and its format is not checked here.
         */
        private String curLevelColor;
        private String logoUrl;
        private String backgroundUrl;
        private String curLevelName;
        private String nextLevelName;
        private String cardholder;
        private String phoneNo;
        private String growthValueDiff;

        public String getGrowthValueRate() {
            return growthValueRate;
        }

        public String getCurLevelColor() {
            return curLevelColor;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getCurLevelName() {
            return curLevelName;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getGrowthValueDiff() {
            return growthValueDiff;
        }
    }
}
