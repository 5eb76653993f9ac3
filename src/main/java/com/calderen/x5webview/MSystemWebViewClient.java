package com.calderen.x5webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.calderen.toc.lib.base.schema.SchemeManager;

/**
 * X5 内核的 WebViewClient：网页链接在本 WebView 里打开，不调用系统浏览器；
 * 页面里的 xfq2c:// 链接交给 SchemeManager 打开对应界面
 */
public class MSystemWebViewClient extends WebViewClient {

    private Context mContext;

    public MSystemWebViewClient(Context context) {
        this.mContext = context;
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
