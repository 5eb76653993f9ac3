/*
 * Wraps Android runtime permission checks and requests. Missing permissions are requested with
 * fixed request codes: 0 for any set passed to checkPermissions, 1 for camera, 3 for audio and 4
 * for location. The grant results from the permission callback can be checked with
 * verifyPermissions. If they were refused, a dialog can send the user to this app's settings page.
 * The helpers share the private granted check and hold no state.
 */
package com.calderen.toc.lib.base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请（请求码：0 启动时的权限，1 相机，3 录音，4 定位）
 */
public class PermissionRequest {

    /** 启动时申请的权限 */
    public static final String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Requested together under code 4, and it adds phone-state access to the two location
     * permissions.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * True only when the app currently holds the permission.
     */
    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 申请还没有授予的权限 */
    public static void checkPermissions(Activity activity, String... permissions) {
        // Collects only the permissions not yet held, so nothing the user already allowed is asked
        // again. When all are held, no request is made and therefore no callback follows.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(activity, permission)) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            // Always uses request code 0, whatever permissions were passed in.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), 0);
        }
    }

    /** 所有权限都授予了才返回true */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty results array skips the loop and yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 缺少权限时提示用户去设置里打开 */
    public static void showMissingPermissionDialog(final Activity activity) {
        // The dialog cannot be dismissed by back or an outside touch, so the user has to choose
        // Cancel or Settings.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击“设置”-“权限”打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system details page for one app; the package: URI with this
                        // app's package name selects which app.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /** 还缺定位权限时返回true（调用方据此先去申请） */
    public static boolean hasLocationPermission(Context context) {
        // False only when both coarse and fine location are held. If either one is missing the
        // result is true.
        return !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || !granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Unlike hasLocationPermission, true here means the permission is granted.
     */
    public static boolean hasReadPhoneStatePermission(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestLocationPermission(Activity activity) {
        // Requests all three permissions unconditionally, including any that are already held.
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 4);
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
    }

    public static void requestAudioPermission(Activity activity) {
        // Requests only when the permission is not held yet, so an already-granted microphone
        // brings no callback.
        if (!granted(activity, Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
        }
    }
}
