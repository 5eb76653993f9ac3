/*
 * One news item, with an id and a title.
 */
package com.calderen.beans;

/**
 * 首页资讯条目
 */
public class InfoItemBeans {

    public String id;
    public String title;
}
