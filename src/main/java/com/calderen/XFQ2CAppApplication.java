/*
 * Keeps process-wide state set in onCreate: the application instance and one Volley queue that
 * addRequest feeds, and starts the push SDK. getInstance and addRequest both rely on onCreate
 * having already run.
 */
package com.calderen;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.igexin.sdk.PushManager;

/**
 * 应用入口：持有全局实例和Volley请求队列，启动推送
 */
public class XFQ2CAppApplication extends Application {

    private static XFQ2CAppApplication sInstance;
    private static RequestQueue sRequestQueue;

    public static XFQ2CAppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // A single queue serves the whole process, so tagged requests from every screen share it.
        sRequestQueue = Volley.newRequestQueue(this);
        PushManager.getInstance().initialize(this);
    }

    /** 加入请求队列，tag用于按界面取消请求 */
    public static void addRequest(Request<?> request, Object tag) {
        request.setTag(tag);
        sRequestQueue.add(request);
    }
}
