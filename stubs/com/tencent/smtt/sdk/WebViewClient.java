/*
 * Stand-in for com.tencent.smtt.sdk.WebViewClient (an outside browser-engine SDK that no registry
 * serves). The page-loading hooks that com.tencent.smtt.sdk.WebView passes on, for the app's own
 * client (x5webview.MSystemWebViewClient, set by view.XFQWebView). Setting any client keeps
 * links inside the WebView instead of opening a browser.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /**
     * @return true when the app handled the URL itself; false (the default) lets the WebView load it
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
