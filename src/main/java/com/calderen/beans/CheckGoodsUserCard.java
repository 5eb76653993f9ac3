package com.calderen.beans;

import java.util.List;

/**
 * 下单商品可用的优惠券及支付方式
 */
public class CheckGoodsUserCard {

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
