/*
 * Stand-in for the Baidu map SDK: navigation. No navigation page is opened; the last request is
 * recorded so a test can read its start and end points.
 */
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    private static volatile NaviParaOption lastWebNavi;

    private BaiduMapNavigation() {
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        lastWebNavi = option;
    }

    /**
     * The option of the last openWebBaiduMapNavi call, or null if none since clearLastWebNavi.
     */
    public static NaviParaOption getLastWebNavi() {
        return lastWebNavi;
    }

    public static void clearLastWebNavi() {
        lastWebNavi = null;
    }
}
