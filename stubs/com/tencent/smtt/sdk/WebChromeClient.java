/*
 * Stand-in for com.tencent.smtt.sdk.WebChromeClient (an outside browser-engine SDK that no
 * registry serves). The page progress and title hooks that com.tencent.smtt.sdk.WebView passes
 * on, for the app's own client (x5webview.MSystemWebChromeClient, set by view.XFQWebView).
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    /** newProgress runs from 0 to 100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
