/*
 * Shared app-wide constants: charset name, currency symbol, an intent extra key, update folder
 * name, phone and password regexes, view tag values, HTML MIME type and image suffix.
 */
package com.calderen.toc.lib.base.constants;

public class Constant {

	/**
	 * 字符集编码
	 */
	public static final String CHARSET_DEFAULT_UTF_8 = "UTF-8";

	/**
	 * NumberUtils.formatMoneyWithSymbol puts this symbol and a space before each amount.
	 */
	public static final String STRING_MONEY_YUAN = "¥";

	/**
	 * 打开H5地址intent请求参数标识。
	 */
	public static final String INTENT_EXTRA_FLAG = "flag";

	/** APP更新路径 */
	public static final String UPDATE_APK_DIR = "APK";

	/** 手机号校验正则 */
	public static final String PHONE_REGEX = "1[0-9]{10}";

	/** 密码校验正则 */
	public static final String NEW_PASSWORD = "^[0-9a-zA-Z_#]{6,16}$";

	public static final String SCALE_VIEW_TAG = "scaleContentView";

	public static final int VIEW_DATA_TAG = 1;

	public static final String MIME_TYPE_HTML = "text/html";

	/**
	 * 图片后缀
	 */
	public static final String TAKE_PIC_POSTFIX = ".jpg";
}
