/*
 * Supplies device and app identifiers: fixed version and channel strings, the Wi-Fi MAC address, a
 * UUID derived from telephony and Android ids, and names built from Build fields. The instance
 * methods reach system services through the application singleton, so it must exist first. The MAC
 * and UUID lookups return an empty string when anything throws.
 */
package com.calderen.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.calderen.XFQ2CAppApplication;
import com.calderen.toc.lib.base.utils.CalderenLog;

import java.util.UUID;

public class DevicesAndAppInfoUtils {

	private static DevicesAndAppInfoUtils mDevicesAndAppInfo;
	public static final String TAG = DevicesAndAppInfoUtils.class.getSimpleName();
	/**
	 * Lazily creates one shared instance on first call; the class keeps no other state.
	 */
	public static DevicesAndAppInfoUtils getInstance() {

		if (mDevicesAndAppInfo == null) {
			mDevicesAndAppInfo = new DevicesAndAppInfoUtils();
		}
		return mDevicesAndAppInfo;
	}

	public static String getVersionCode() {
		return String.valueOf(117);
	}
	
	public static String getVersionName() {
		return "1.1.7";
	}
	
	public static String getChannelID() {
		return "jingjie";
	}
	
	public String getWifiMACAddress(){
		String macStr = "";
		try {
			WifiManager wifiManager = (WifiManager)XFQ2CAppApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiManager.getConnectionInfo();
			if (info.getMacAddress() != null ){
				macStr = info.getMacAddress();
			}else{
				macStr = "";
			}
		} catch(Exception e) {
			
		}
		return macStr;
	}
	
	public String getDeviceUUID() {
		String uniqueId = "";
		try {
			
		final TelephonyManager tm = (TelephonyManager) XFQ2CAppApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
	
		// Concatenating with "" turns a null id into the text "null", so hashCode below cannot
		// fail.
		final String tmDevice = "" + tm.getDeviceId();
	
		final String tmSerial = "" + tm.getSimSerialNumber();
	
		final String androidId = "" + android.provider.Settings.Secure.getString(XFQ2CAppApplication.getInstance().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
	
		// The Android id hash fills the high 64 bits. The low 64 bits hold the device id hash in
		// the upper half and the serial hash in the lower half, masked with 0xffffffffL to stop
		// sign extension.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		uniqueId = deviceUuid.toString();
		} catch(Exception e) {
			CalderenLog.d(TAG, e.getMessage());
		}
		return uniqueId;
	}
	public String getAndroidAPILevel() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}
	
	public String getDeviceName() {
		return Build.BRAND + " " + Build.MODEL;
	}
	public String getDeviceSystemName() {
		return Build.VERSION.RELEASE;
	}
	
}
