/*
 * Turns server error codes and Volley failures into user feedback. Code 100 logs the user out, 101
 * is ignored, and any other code shows the server message as a toast when it is not empty. Volley
 * errors show one shared hint string.
 */
package com.calderen.utils;

import android.app.Activity;
import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.common.AppCommon;
import com.calderen.toc.lib.base.utils.StringUtils;

public class HandlerError {

    /**
     * The Activity variant only delegates; any Context works for the toast.
     */
    public static void handleErrCode(Activity activity, int err, String msg) {
        handleErrCodeContext(activity, err, msg);
    }
    public static void handleErrCodeContext(Context activity, int err, String msg) {
        switch (err) {
            case 100:
                // 用户退出
                AppCommon.logOut();
                break;
            case 101:
                break;
            default: // 其他错误
                // An empty message shows nothing, so a bare error code gives no feedback.
                if (StringUtils.isEmpty(msg))
                    break;
                // The message is shown for 1000, in the units ToastUtil.showTimeToast takes.
                ToastUtil.showTimeToast(activity, StringUtils.parseEmpty(msg), 1000);
                break;
        }
    }

    public static void handleVolleyErrCode(VolleyError err) {
        if (err != null) {
            if (err.networkResponse != null) {
                // With an HTTP response, only 404 and 503 show a toast; any other status code is
                // silent.
                switch (err.networkResponse.statusCode) {
                    case 404: // HTTP Status-Code 404: Not Found.
                        ToastUtil.showShortToast(XFQ2CAppApplication.getInstance(), R.string.error_new_hint);
                        break;
                    case 503: // HTTP Status-Code 503: Service Unavailable.
                        ToastUtil.showShortToast(XFQ2CAppApplication.getInstance(), R.string.error_new_hint);
                        break;
                }
            } else {
                // Without a response every branch shows the same string, whatever the Volley error
                // type; a null error shows nothing.
                if (err instanceof NoConnectionError) {
                    ToastUtil.showShortToast(XFQ2CAppApplication.getInstance(), R.string.error_new_hint);
                } else if (err instanceof TimeoutError) { // 网络不给力
                    ToastUtil.showShortToast(XFQ2CAppApplication.getInstance(), R.string.error_new_hint);
                } else if (err instanceof ServerError) { // request fail
                    ToastUtil.showShortToast(XFQ2CAppApplication.getInstance(), R.string.error_new_hint);
                } else { // 其他错误
                    ToastUtil.showShortToast(XFQ2CAppApplication.getInstance(), R.string.error_new_hint);
                }
            }
        }
    }
}
