/*
 * Named getters and setters over the app's preferences, one key constant per setting, written
 * through SharePreferencesUtils with the application instance. When nothing is stored the defaults
 * are: false for a new version, true for push, empty strings for the locations and WeChat host, 0
 * for the guide and "0" for the cart count and notification id. The logged-in operator is kept
 * separately as JSON under "operInfo" in the "xfq2c.xml" preferences file, using SharedPreferences
 * directly.
 */
package com.calderen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.beans.OperInfo;
import com.calderen.toc.lib.base.utils.SharePreferencesUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;

public class SharePrefUtils {
	//检测更新
	public static final String SHARE_USER_UPDATE="has_new_version";
	/**
	 * Int key written by setShareMyGuide and read by getShareGuide.
	 */
	public static final String SHARE_MY_GUIDE="my_guide";
	//开关推送
	public static final String SHARE_PUSH="push_service";

	public static final String SHARE_LOCATION="location";
	public static final String SHARE_STORE_LOCATION="store_location";
	public static final String SHARE_BAIDU_LOCATION="baidu_location";

	/**
	 * Stored as a string, not an int, so getters return text such as "3".
	 */
	public static final String SHARE_SHOPCART_GOODSNUM="shopcart_goods_num";
	public static final String SHARE_NOTIFICATION_ID="notification_id";
	/**
	 * Key for the WeChat host string, read by getWXUrl with an empty default.
	 */
	public static final String SHARE_WECHAT_HOST="WX_host";

	//存储是否有新版本
	public static void updateHasNewVersion(boolean flag){
		SharePreferencesUtils.setPreBoolean(XFQ2CAppApplication.getInstance(), SHARE_USER_UPDATE, flag);
	}
	/**
	 * False until updateHasNewVersion has stored a value.
	 */
	public static boolean isHasNewVersion(){
		return SharePreferencesUtils.getPreBoolean(XFQ2CAppApplication.getInstance(), SHARE_USER_UPDATE, false);
	}
	/**
	 * Defaults to true, so push counts as enabled until the user turns it off.
	 */
	public static boolean getSharePush() {
		return SharePreferencesUtils.getPreBoolean(XFQ2CAppApplication.getInstance(), SHARE_PUSH, true);
	}
	public static void setSharePush(boolean isChecked) {
		SharePreferencesUtils.setPreBoolean(XFQ2CAppApplication.getInstance(), SHARE_PUSH, isChecked);
	}
	/**
	 * Returns "" when nothing is stored and logs the value read.
	 */
	public static String getLoacation() {
		String share_location = SharePreferencesUtils.getPreString(XFQ2CAppApplication.getInstance(), SHARE_LOCATION, "");
		CalderenLog.d(SharePrefUtils.class.getSimpleName(), share_location);
		return share_location;
	}
	public static void setLoacation(String location) {
		SharePreferencesUtils.setPreString(XFQ2CAppApplication.getInstance(), SHARE_LOCATION, location);
	}
	public static void setBDLoacation(String location) {
		SharePreferencesUtils.setPreString(XFQ2CAppApplication.getInstance(), SHARE_BAIDU_LOCATION, location);
	}
	/**
	 * Separate key from getLoacation, so the two locations are stored and returned independently.
	 */
	public static String getBDLoacation() {
		String share_bdLocation = SharePreferencesUtils.getPreString(XFQ2CAppApplication.getInstance(), SHARE_BAIDU_LOCATION, "");
		CalderenLog.d(SharePrefUtils.class.getSimpleName(), share_bdLocation);
		return share_bdLocation;
	}
	public static void setStoreLoacation(String location) {
		SharePreferencesUtils.setPreString(XFQ2CAppApplication.getInstance(), SHARE_STORE_LOCATION, location);
	}
	/**
	 * Despite the name, it reads SHARE_STORE_LOCATION, the key setStoreLoacation writes, not the
	 * Baidu key.
	 */
	public static String getStoreBDLoacation() {
		String storeLocation = SharePreferencesUtils.getPreString(XFQ2CAppApplication.getInstance(), SHARE_STORE_LOCATION, "");
		CalderenLog.d(SharePrefUtils.class.getSimpleName(), storeLocation);
		return storeLocation;
	}
	public static void  setShareMyGuide(int guide){
		SharePreferencesUtils.setPreInt(XFQ2CAppApplication.getInstance(), SHARE_MY_GUIDE, guide);
	}
	public static int  getShareGuide(){
		// getPreInt's result is cast to int; 0 means no guide has been stored.
		int guide=(int)SharePreferencesUtils.getPreInt(XFQ2CAppApplication.getInstance(), SHARE_MY_GUIDE,0);
		return guide;
	}
	public static void setShareShopcartGoodsNum(int goodsNum) {
		// e.g. 3 is stored as "3"; callers of the getter must parse it back.
		SharePreferencesUtils.setPreString(XFQ2CAppApplication.getInstance(), SHARE_SHOPCART_GOODSNUM, String.valueOf(goodsNum));
	}
	public static String getShareShopcartGoodsNum() {
		String shopcartGoodsNum = SharePreferencesUtils.getPreString(XFQ2CAppApplication.getInstance(), SHARE_SHOPCART_GOODSNUM, "0");
		CalderenLog.d(SharePrefUtils.class.getSimpleName(), shopcartGoodsNum);
		return shopcartGoodsNum;
	}

	public static void setShareNotificationId(String notificationId) {
		SharePreferencesUtils.setPreString(XFQ2CAppApplication.getInstance(), SHARE_NOTIFICATION_ID, notificationId);
	}

	public static String getShareNotificationId() {
		// Stored and returned as text with default "0", so callers parse it if they need a number.
		String notificationId = SharePreferencesUtils.getPreString(XFQ2CAppApplication.getInstance(), SHARE_NOTIFICATION_ID, "0");
		CalderenLog.d(SharePrefUtils.class.getSimpleName(), notificationId);
		return notificationId;
	}

	public static void updateWXUrl(String WXUrl){
		SharePreferencesUtils.setPreString(XFQ2CAppApplication.getInstance(), SHARE_WECHAT_HOST, WXUrl);
	}
	public static String getWXUrl(){
		return SharePreferencesUtils.getPreString(XFQ2CAppApplication.getInstance(), SHARE_WECHAT_HOST, "");
	}
	/*** 保存当前登陆的用户 */
	public static void setOperInfo(Context context, OperInfo operInfo) {
		// A null operator writes nothing, so the previously saved user stays; the String overload
		// is the way to overwrite it.
		if (operInfo != null) {
			String userInfoStr = GsonUtils.getGson().toJson(operInfo);
			setOperInfo(context, userInfoStr);
		}
	}
	/*** 获取保存当前登陆的用户信息 ***/
	public static OperInfo getOperInfo(Context context) {
		// An empty or missing entry gives null; a malformed JSON string makes Gson throw instead
		// of returning null.
		SharedPreferences sharedPreferences = context.getSharedPreferences("xfq2c.xml", Context.MODE_PRIVATE);
		String operInfoStr = sharedPreferences.getString("operInfo", "");
		if (StringUtils.isNotEmpty(operInfoStr)) {
			OperInfo operInfo= GsonUtils.getGson().fromJson(operInfoStr, OperInfo.class);
			return operInfo;
		}
		return null;
	}
	/**
	 * commit writes synchronously on the calling thread and its boolean result is ignored; a null
	 * string removes the key, so getOperInfo then returns null.
	 */
	public static void setOperInfo(Context context, String operInfo) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("xfq2c.xml", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("operInfo", operInfo);
		editor.commit();
	}
}
