/*
 * Response type listing, for each product by onlineId, its PromotionsBean list and gift text.
 * onlineId is a long here, while CartBean keeps prodOnlineId as a String, so matching the two
 * needs a conversion.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 购物车商品的促销信息
 */
public class ShoppingCartGoodsBean extends BasicResult<List<ShoppingCartGoodsBean.BodyBean>> {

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
