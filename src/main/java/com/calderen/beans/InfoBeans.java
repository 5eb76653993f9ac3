/*
 * Home page news list, held under the data field.
 */
package com.calderen.beans;

import java.util.List;

/**
 * 首页资讯
 */
public class InfoBeans {

    public List<InfoItemBeans> data;
}
