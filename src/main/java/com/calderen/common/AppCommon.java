/*
 * Static helpers for the session: opening the login screen through scheme navigation, logging out,
 * and building the JSON login message for the chat connection from the stored user data.
 */
package com.calderen.common;

import android.app.Activity;
import android.os.Bundle;

import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class AppCommon {

    //无参数跳转登录
    public static void jumpToLogin(Activity context) {
        // Delegates with a null bundle, so the login screen gets no extras.
        jumpToLogin(context, null);
    }

    //有参数跳转登录
    public static void jumpToLogin(Activity context, Bundle bundle) {
        SchemeManager.getInstance().naviActivity(context, "xfq2c://login", bundle);
    }

    public static void logOut() {
        // Navigates home first, then wipes the stored user bean, uid and token by setting each to
        // an empty string.
        SchemeManager.getInstance().naviActivity(XFQ2CAppApplication.getInstance(), "xfq2c://home", new Bundle());//返回到首页
        UserUtils.setUserBean(XFQ2CAppApplication.getInstance(), "");//删除用户信息
        UserUtils.setUid(XFQ2CAppApplication.getInstance(), "");
        UserUtils.setToken(XFQ2CAppApplication.getInstance(), "");
    }

    public static String getChatLoginInfo() {
        Map<String, String> jo = new HashMap<>();
        jo.put("id", UserUtils.getUserBean(XFQ2CAppApplication.getInstance()).getOpenId());
        jo.put("token", UserUtils.getToken(XFQ2CAppApplication.getInstance()));
        jo.put("clientType", "APP");
        jo.put("userType", "1");//1用户  2导购
        // MSG_TYPE_LOGIN is 1, so this entry is "1"; key order in the JSON follows the HashMap,
        // not the order of the put calls.
        jo.put("type", String.valueOf(ChatHistoryDB.MSG_TYPE_LOGIN));
        return GsonUtils.getGson().toJson(jo);
    }
}
