/*
 * Thin wrappers around Android system services: network state, the dialer, the soft keyboard,
 * external processes, display metrics, installed map apps and running services. The network and
 * dialer helpers reach the system through the application instance from XFQ2CAppApplication, so
 * they take no Context argument.
 */
package com.calderen.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calderen.XFQ2CAppApplication;
import com.calderen.toc.lib.base.utils.CalderenLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 与系统打交道的小工具：网络、电话、软键盘、屏幕、已装地图应用、服务状态
 */
public class APPUtil {

    private static final String TAG = APPUtil.class.getSimpleName();

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) XFQ2CAppApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports that it is connected. No active
        // network gives false.
        return info != null && info.isConnected();
    }

    /** 打开拨号界面 */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XFQ2CAppApplication.getInstance().startActivity(intent);
    }

    public static void closeSoftInput(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            colseSoftInput1(activity, focus);
        }
    }

    public static void colseSoftInput1(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags of 0 hide the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 执行一条系统命令，如chmod */
    public static void exec(String[] args) {
        try {
            Process process = Runtime.getRuntime().exec(args);
            // Blocks the calling thread until the process exits.
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            CalderenLog.e(TAG, "exec " + e.getMessage());
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** 手机上能处理geo:导航的地图应用 */
    public static List<AppInfo> getMapApps(Context context) {
        PackageManager pm = context.getPackageManager();
        // geo:0,0 is a generic location URI, so any app that can view geo URIs matches it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        // With flags 0 every matching activity is returned, so an app with several matching
        // activities appears once per activity.
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            AppInfo app = new AppInfo();
            app.setAppName(String.valueOf(info.loadLabel(pm)));
            app.setPackageName(info.activityInfo.packageName);
            apps.add(app);
        }
        return apps;
    }

    public static boolean isAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** 本应用的某个服务是否在运行 */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE sets no practical limit on how many services are listed.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            // Compares fully qualified class names, so callers must pass a value such as
            // getName(), not getSimpleName().
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
