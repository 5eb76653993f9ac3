/*
 * Coupon discount response; the single body value is in cents, so 1050 means 10.50.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

/**
 * 优惠券的优惠金额
 */
public class CoupPriceTotal extends BasicResult<CoupPriceTotal.BodyBean> {

    public static class BodyBean {

        private int coupPriceTotal;//单位分

        public int getCoupPriceTotal() {
            return coupPriceTotal;
        }
    }
}
