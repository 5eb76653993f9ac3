/*
 * Response listing the coupons that fit the goods being ordered. opPayModel gives the allowed
 * payment modes as strings.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 下单商品可用的优惠券及支付方式
 */
public class CheckGoodsUserCard extends BasicResult<CheckGoodsUserCard.BodyBean> {

    public static class BodyBean {

        private List<CardTicketBean> fitList;
        private List<String> opPayModel;

        public List<CardTicketBean> getFitList() {
            return fitList;
        }

        public List<String> getOpPayModel() {
            return opPayModel;
        }
    }
}
