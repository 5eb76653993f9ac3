/*
 * Response type for a goods search. The body holds the matching goods and a separate list of
 * recommended goods, each read through getters only. The two entry types differ: matches carry an
 * official price, a remark and labels, while recommendations carry specs.
 */
package com.calderen.beans;

import com.calderen.request.BasicResult;

import java.util.List;

/**
 * 商品搜索结果
 */
public class SearchGoodsBean extends BasicResult<SearchGoodsBean.BodyBean> {

    public static class BodyBean {

        private List<GoodsListBean> goodsList;
        private List<AdviceListBean> adviceList;//猜你喜欢

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<AdviceListBean> getAdviceList() {
            return adviceList;
        }

        public static class GoodsListBean {

            /**
             * onlineId is a primitive long, unlike NewOrderRequestBean's boxed Long, so it reads 0
             * rather than null when unassigned.
             */
            private long onlineId;
            private String goodsName;
            private String imgUrl;
            /**
             * Both prices are ints, so they compare directly, for example salePrice 1999 below
             * officialPrice 2999.
             */
            private int salePrice;
            private int officialPrice;
            private String remark;
            /**
             * A list of plain Strings. Nothing here assigns it, so it is null unless filled from
             * outside.
             */
            private List<String> labels;

            public long getOnlineId() {
                return onlineId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getSalePrice() {
                return salePrice;
            }

            public int getOfficialPrice() {
                return officialPrice;
            }

            public String getRemark() {
                return remark;
            }

            public List<String> getLabels() {
                return labels;
            }
        }

        public static class AdviceListBean {

            private long onlineId;
            private String goodsName;
            private String imgUrl;
            private int salePrice;
            /**
             * specs is a single String, not a list.
             */
            private String specs;

            public long getOnlineId() {
                return onlineId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getSalePrice() {
                return salePrice;
            }

            public String getSpecs() {
                return specs;
            }
        }
    }
}
