/*
 * Home page flash-sale block: a status plus a BodyBean with banner image and link, countdown,
 * name, running flag and goods list. It declares status and body itself instead of extending
 * BasicResult. Every field is read-only through getters.
 */
package com.calderen.beans;

import java.util.List;

/**
 * 首页秒杀
 */
public class KillInfoBean {

    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String imgUrl;
        private String imgLink;
        /**
         * Seconds as a long; for example 3725 is 1 h 2 min 5 s.
         */
        private long time;//倒计时，单位秒
        private String name;
        /**
         * Only 1 means running; 0 or any other value means not running.
         */
        private int ongoing;//1进行中
        private List<GoodsListBean> goodsList;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgLink() {
            return imgLink;
        }

        public long getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public int getOngoing() {
            return ongoing;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One flash-sale item with its name, picture, prices, stock left and link.
         */
        public static class GoodsListBean {

            private String showName;
            private String showPic;
            /**
             * Both prices are ints, so the saving is salePrice - seckillPrice; for example 5999 -
             * 4999 gives 1000.
             */
            private int salePrice;
            private int seckillPrice;
            private int leftNum;
            private String linkUrl;

            public String getShowName() {
                return showName;
            }

            public String getShowPic() {
                return showPic;
            }

            public int getSalePrice() {
                return salePrice;
            }

            public int getSeckillPrice() {
                return seckillPrice;
            }

            public int getLeftNum() {
                return leftNum;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
