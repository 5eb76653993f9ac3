/*
 * Names the private preferences file that SharePreferencesUtils opens, and the keys stored in it
 * for H5 version, login user, token, operator and user info, screen width and height, and first
 * launch.
 */
package com.calderen.toc.lib.base.constants;

public class SharedPreferencesConstants {

	/**配置文件名**/
	public static final String SHAREDPREFERENCES_FILE = "xfq2c.xml";

	/***H5版本号***/
	public static final String H5_VERSION = "H5_VERSION";

	/***登陆用户信息***/
	public static final String LOGIN_USER = "LOGIN_USER";
	public static final String SHARED_TOKEN = "token";
	public static final String SHARED_OPER_INFO= "operInfo";
	public static final String SHARED_USER_INFO = "userInfo";

	/***手机宽度***/
	public static final String SCREEN_WIDTH="screen_width";

	/***手机高度***/
	public static final String SCREEN_HIGH="screen_high";

	/***首次启动***/
	public static final String FIRST_OPEN="1.0";
}
