/*
 * Holds one goods entry for display: picture and link URLs, name, goods id, sale and seckill
 * prices and remaining count, each behind a plain getter and setter.
 */
package com.calderen.beans;

public class RecycleGoodsListBean {
    private String showPic;
    /**
     * All numeric fields are primitives, so an entry never set reads goodsId, both prices and
     * leftNum as 0 rather than null.
     */
    private long goodsId;
    private int salePrice;
    private String linkUrl;
    private String showName;
    private int leftNum;
    private int seckillPrice;

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public int getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(int seckillPrice) {
        this.seckillPrice = seckillPrice;
    }
}
