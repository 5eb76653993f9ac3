/*
 * H5 offline package version: an int version, a download url and a sign string.
 */
package com.calderen.beans;

/**
 * H5离线包版本
 */
public class H5Version {

    private int ver;
    private String url;
    private String sign;

    public int getVer() {
        return ver;
    }

    public String getUrl() {
        return url;
    }

    public String getSign() {
        return sign;
    }
}
