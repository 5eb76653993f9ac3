package com.calderen.beans;

import java.util.List;

/**
 * 购物车商品的促销信息
 */
public class ShoppingCartGoodsBean {

    private int status;
    private String message;
    private List<BodyBean> body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private long onlineId;
        private List<PromotionsBean> promotions;
        private String gift;

        public long getOnlineId() {
            return onlineId;
        }

        public List<PromotionsBean> getPromotions() {
            return promotions;
        }

        public String getGift() {
            return gift;
        }
    }
}
