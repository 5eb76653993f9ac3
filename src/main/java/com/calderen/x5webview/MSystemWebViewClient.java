package com.calderen.x5webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.calderen.toc.lib.base.schema.SchemeManager;

/**
 * 网页在本视图内打开；xfq2c:// 链接交给页面路由打开对应页面
 */
public class MSystemWebViewClient extends WebViewClient {

    private Context mContext;

    public MSystemWebViewClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("xfq2c://")) {
            SchemeManager.getInstance().naviActivity(mContext, url, null);
            return true;
        }
        return false;
    }
}
