package com.calderen.x5webview;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 把网页标题和加载进度转给所在视图
 */
public class MSystemWebChromeClient extends WebChromeClient {

    public interface WebViewReceivedInfo {
        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);
    }

    private WebViewReceivedInfo mWebViewReceivedInfo;

    public void setWebViewReceivedInfo(WebViewReceivedInfo webViewReceivedInfo) {
        mWebViewReceivedInfo = webViewReceivedInfo;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mWebViewReceivedInfo != null) {
            mWebViewReceivedInfo.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mWebViewReceivedInfo != null) {
            mWebViewReceivedInfo.onReceivedTitle(view, title);
        }
    }
}
