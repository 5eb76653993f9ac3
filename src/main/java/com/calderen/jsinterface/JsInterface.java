/*
 * Static helpers that open the login screen through SchemeManager's login scheme. The first leaves
 * the calling activity open. The second passes the caller's address along and finishes the caller.
 */
package com.calderen.jsinterface;

import android.app.Activity;
import android.os.Bundle;

import com.calderen.toc.lib.base.schema.SchemeConts;
import com.calderen.toc.lib.base.schema.SchemeManager;

/**
 * H5 页面桥接方法共用的部分：页面要求登录时打开登录界面
 */
public class JsInterface {

    /**
     * 打开登录界面，登录后回到原界面
     */
    public static void needLogin(Activity activity) {
        SchemeManager.getInstance().naviActivity(activity, SchemeConts.SCHEME_APP_LOGIN, null);
    }

    /**
     * 打开登录界面并关闭当前网页；登录后由登录界面重新打开 curURI 这个页面
     */
    public static void needLogin2(Activity activity, String curURI) {
        // The URI goes under the key curURI, and the web page is finished only after the login
        // navigation has been requested.
        Bundle bundle = new Bundle();
        bundle.putString("curURI", curURI);
        SchemeManager.getInstance().naviActivity(activity, SchemeConts.SCHEME_APP_LOGIN, bundle);
        activity.finish();
    }
}
