/*
 * Holds sharing data for one item: id, title, text and content, three image fields, a link, an
 * activity title, onlineId and price. Each sits behind a plain getter and setter with no defaults
 * or checks, and the class implements Serializable.
 */
package com.calderen.beans;

import java.io.Serializable;

public class ShareInfoBeans implements Serializable {
    /**
     * A primitive long, so it reads 0 when never set. onlineId is text here but a Long in
     * ProdDetailBeans.
     */
    private long shareId;
    private String shareTitle;
    private String shareText;
    private String shareContent;

    /**
     * shareImg, shareImgUrl and sharePic are separate fields with their own accessors; none falls
     * back to another when empty.
     */
    private String shareImg;
    private String shareImgUrl;
    private String shareUrl;

    private String actTitle;
    private String onlineId;
    private String sharePic;
    /**
     * Kept as text, unlike the int prices of RecycleGoodsListBean, so arithmetic needs parsing
     * first.
     */
    private String price;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }
}
