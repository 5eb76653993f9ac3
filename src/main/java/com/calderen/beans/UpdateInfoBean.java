/*
 * Holds an app update description as seven plain strings, each with a getter and setter and no
 * checks or conversion. Nothing here parses values, so flags such as mustUpdate and needUpdate
 * stay text, and any field never set reads as null.
 */
package com.calderen.beans;

public class UpdateInfoBean {

    private String curVersion;
    private String filename;
    private String issureTime;
    /**
     * Kept as a String like every other field, so callers compare text, and an unset flag is null
     * rather than false.
     */
    private String mustUpdate;
    private String needUpdate;
    private String note;
    private String url;

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getIssureTime() {
        return issureTime;
    }

    public void setIssureTime(String issureTime) {
        this.issureTime = issureTime;
    }

    public String getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
