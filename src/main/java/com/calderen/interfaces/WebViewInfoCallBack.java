/*
 * A single hook that forwards a page title from the com.tencent.smtt WebView.
 */
package com.calderen.interfaces;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView收到页面标题的回调
 */
public interface WebViewInfoCallBack {

    void onReceivedTitle(WebView view, String title);
}
