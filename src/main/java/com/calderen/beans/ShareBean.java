/*
 * Four String fields describe one share, with getters only and no setters.
 */
package com.calderen.beans;

/**
 * H5页面传来的分享内容
 */
public class ShareBean {

    /**
     * Nothing here checks the values, so any of them may be null.
     */
    private String sharePic;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    public String getSharePic() {
        return sharePic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }
}
