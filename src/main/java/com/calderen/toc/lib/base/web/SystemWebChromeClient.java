/*
 * Relays page load progress and title changes from a WebView to an optional WebViewReceivedInfo
 * listener, and does nothing when none is set. The JS prompt and custom view overrides only call
 * the WebChromeClient defaults.
 */
package com.calderen.toc.lib.base.web;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class SystemWebChromeClient extends WebChromeClient {
    private static final String TAG = SystemWebChromeClient.class.getSimpleName();
    private WebViewReceivedInfo mWebViewReceivedInfo;

    public SystemWebChromeClient() {
    }

    /**
     * Can be called at any time, including with null to stop forwarding, because the field is read
     * again on each callback.
     */
    public void setWebViewReceivedInfo(WebViewReceivedInfo mProgressBar) {
        this.mWebViewReceivedInfo = mProgressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(this.mWebViewReceivedInfo != null) {
            this.mWebViewReceivedInfo.onProgressChanged(view, newProgress);
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if(this.mWebViewReceivedInfo != null) {
            this.mWebViewReceivedInfo.onReceivedTitle(view, title);
        }

    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }


    /**
     * Receives the raw values the WebView reports; progress runs from 0 to 100.
     */
    public static interface WebViewReceivedInfo {
        void onProgressChanged(WebView view, int progress);

        void onReceivedTitle(WebView view, String title);

    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
