/*
 * Persists the login token, the user id and a JSON copy of the user profile, each under its own
 * key, in the private preferences file xfq2c.xml, and reads them back. Writes use commit, so they
 * reach storage before the call returns. Login state is judged only from the stored user id, not
 * from the token.
 */
package com.calderen.toc.lib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calderen.toc.lib.base.beans.UserBean;
import com.trioly.utils.GsonUtils;

public class UserUtils {

    public static void setToken(Context mContext, String token) {
        SharedPreferences sp = mContext.getSharedPreferences("xfq2c.xml", 0);
        SharedPreferences.Editor et = sp.edit();
        et.putString("token", token);
        et.commit();
    }

    public static String getToken(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("xfq2c.xml", 0);
        return sp.getString("token", "");
    }

    public static String getUid(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("xfq2c.xml", 0);
        return sp.getString("LOGIN_USER", "");
    }

    public static void setUid(Context mContext, String uid) {
        SharedPreferences sp = mContext.getSharedPreferences("xfq2c.xml", 0);
        SharedPreferences.Editor et = sp.edit();
        et.putString("LOGIN_USER", uid);
        et.commit();
    }

    public static void setUserBean(Context mContext, String json) {
        SharedPreferences sp = mContext.getSharedPreferences("xfq2c.xml", 0);
        SharedPreferences.Editor et = sp.edit();
        et.putString("userInfo", json);
        et.commit();
    }

    /**
     * Returns null when nothing is stored; otherwise the stored JSON is parsed into a UserBean
     * with the shared Gson instance.
     */
    public static UserBean getUserBean(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("xfq2c.xml", 0);
        String json = sp.getString("userInfo", "");
        if (StringUtils.isNotEmpty(json)) {
            return GsonUtils.getGson().fromJson(json, UserBean.class);
        }
        return null;
    }

    public static boolean isNotLogin(Context mContext) {
        return StringUtils.isEmpty(getUid(mContext));
    }

    /**
     * Serializes the bean and stores it through the String overload. A null bean writes nothing,
     * leaving any earlier profile in place.
     */
    public static void setUserBean(Context mContext, UserBean userBean) {
        if (userBean != null) {
            String userJson = GsonUtils.getGson().toJson(userBean);
            setUserBean(mContext, userJson);
        }
    }
}
