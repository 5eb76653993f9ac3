package com.calderen.beans;

/**
 * 启动页广告
 */
public class OpLoadingAdBean {

    public String pic;//图片地址
    public String link;//点击跳转的地址
}
