/*
 * Forwards page load progress and page title from the X5 WebView to one listener set through
 * setWebViewReceivedInfo. Both callbacks drop the event when no listener is set, and the listener
 * can be replaced or cleared at any time.
 */
package com.calderen.x5webview;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 内核的 WebChromeClient：把页面的加载进度和标题交给 WebViewReceivedInfo（可为空）。
 * 与 toc.lib.base.web.SystemWebChromeClient 做同一件事，只是用于 com.tencent.smtt.sdk.WebView。
 */
public class MSystemWebChromeClient extends WebChromeClient {

    private WebViewReceivedInfo mWebViewReceivedInfo;

    public void setWebViewReceivedInfo(WebViewReceivedInfo webViewReceivedInfo) {
        this.mWebViewReceivedInfo = webViewReceivedInfo;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Events that arrive before a listener is set are lost, not replayed.
        if (mWebViewReceivedInfo != null) {
            mWebViewReceivedInfo.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mWebViewReceivedInfo != null) {
            mWebViewReceivedInfo.onReceivedTitle(view, title);
        }
    }

    /**
     * 进度 0~100
     */
    public interface WebViewReceivedInfo {
        void onProgressChanged(WebView view, int progress);

        void onReceivedTitle(WebView view, String title);
    }
}
