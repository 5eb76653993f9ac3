/*
 * Relative paths of pages inside the unpacked H5 bundle, in the form H5LoadPage appends to the H5
 * root path.
 */
package com.calderen.utils;

/**
 * Only string constants; the trailing comments name each page.
 */
public class H5PageUtils {
    public static final String PAGE_PATH_HELP_CENTER = "page/jingjiemall/personal/helpercenter.html";  //帮助中心
    public static final String PAGE_PATH_CHOOSE_GUIDE = "page/jingjiemall/guide/chooseGuide.html";  //选导购
    public static final String PAGE_PATH_MY_GUIDE = "page/jingjiemall/guide/myGuide.html";  //我的导购
    public static final String PAGE_PATH_MY_ORDER = "page/jingjiemall/personal/myorder.html";  //我的订单
    public static final String PAGE_PATH_SHOP = "page/jingjiemall/offline/index.html"; //线下店
    public static final String PAGE_PATH_DISCOVERY = "page/jingjiemall/faxian/coupon.html"; //发现
    public static final String PAGE_PATH_NEWS_DETAIL = "page/jingjiemall/faxian/newsDetail.html"; //新闻详情
}
