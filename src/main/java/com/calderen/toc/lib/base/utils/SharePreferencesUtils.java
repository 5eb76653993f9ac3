/*
 * Typed read and write helpers over one private preferences file named in
 * SharedPreferencesConstants. Each call opens the file through get, and every setter commits
 * before returning. Doubles have no native slot, so they are stored as strings and parsed back.
 */
package com.calderen.toc.lib.base.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.calderen.toc.lib.base.constants.SharedPreferencesConstants;

import java.util.HashSet;
import java.util.Set;

public class SharePreferencesUtils {
	private static SharedPreferences get(Context c) {
		return c.getSharedPreferences(
				SharedPreferencesConstants.SHAREDPREFERENCES_FILE,
				Context.MODE_PRIVATE);
	}

	public static double getPreDouble(Context c, String key, double defValue) {
		String temp = getPreString(c, key);
		// Falls back to defValue when getPreString yields null or text that Double.parseDouble
		// rejects, such as "abc".
		if (temp == null) {
			return defValue;
		}
		try {
			return Double.parseDouble(temp);
		} catch (Exception e) {
			return defValue;
		}
	}

	public static void setPreDouble(Context c, String key, double value) {
		// String.valueOf keeps the digits needed to parse back, so 0.1 is stored as "0.1" and read
		// as 0.1.
		setPreString(c, key, String.valueOf(value));
	}

	public static float getPreFloat(Context c, String key, float value) {
		// Float, int, long and boolean use native typed slots; reading a key stored under another
		// type throws ClassCastException.
		return get(c).getFloat(key, value);
	}

	public static void setPreFloat(Context c, String key, float value) {
		get(c).edit().putFloat(key, value).commit();
	}

	public static int getPreInt(Context c, String key, int defValue) {
		return get(c).getInt(key, defValue);
	}

	public static void setPreInt(Context c, String key, int value) {
		get(c).edit().putInt(key, value).commit();
	}

	public static long getPreLong(Context c, String key, long defValue) {
		return get(c).getLong(key, defValue);
	}

	public static void setPreLong(Context c, String key, long value) {
		get(c).edit().putLong(key, value).commit();
	}

	public static String getPreString(Context c, String key) {
		// The result passes through StringUtils.parseEmpty, so it may differ from the raw stored
		// value.
		return StringUtils.parseEmpty(get(c).getString(key, null));
	}

	public static String getPreString(Context c, String key, String defValue) {
		return StringUtils.parseEmpty(get(c).getString(key, defValue));
	}

	public static void setPreString(Context c, String key, String value) {
		get(c).edit().putString(key, value).commit();
	}

	public static boolean getPreBoolean(Context c, String key,
			boolean defaultValue) {
		return get(c).getBoolean(key, defaultValue);
	}

	public static void setPreBoolean(Context c, String key, boolean value) {
		get(c).edit().putBoolean(key, value).commit();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void setPreSet(Context c, String key, Set<String> set) {
		get(c).edit().putStringSet(key, set).commit();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static Set<String> getPreSet(Context c, String key) {
		// A missing key yields a new empty HashSet rather than null.
		return get(c).getStringSet(key, new HashSet<String>());
	}

	public static void clear(Context c, Object... keys) {
		// Each key must be a String because of the cast; there is one commit per key, and an empty
		// keys array writes nothing.
		SharedPreferences.Editor editor = get(c).edit();
		for (Object i : keys) {
			String temp = (String) i;
			editor.remove(temp).commit();
		}
	}
}
