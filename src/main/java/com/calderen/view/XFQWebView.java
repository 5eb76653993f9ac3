/*
 * Frame layout that wraps a Tencent SDK WebView and a progress bar, inflated from a layout and
 * configured once at construction. Page loads go through loadUrl, which appends account query
 * parameters from the current user before delegating. The navigation methods pass straight through
 * to the inner WebView. The chrome client reports titles and progress back to this view, which
 * drives the progress bar and forwards titles to an optional callback.
 */
package com.calderen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.network.CommonUrlBuilder;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.calderen.android.app.R;
import com.calderen.interfaces.WebViewInfoCallBack;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.x5webview.MSystemWebChromeClient;
import com.calderen.x5webview.MSystemWebViewClient;

import java.util.Map;

public class XFQWebView extends FrameLayout implements MSystemWebChromeClient.WebViewReceivedInfo{

	private static final String TAG = XFQWebView.class.getSimpleName();
	
	ProgressBar mProgressBar;
	WebView mWebView;
	WebSettings mWebSettings;
	Context mContext;
	/**
	 * Optional listener for page titles; when it is null, titles are only logged.
	 */
	WebViewInfoCallBack mWebViewInfoCallBack;
	
	public void setWebViewInfoCallBack(WebViewInfoCallBack webViewInfoCallBack){
		mWebViewInfoCallBack = webViewInfoCallBack;
	}
	
	public XFQWebView(Context context) {
		this(context, null);
	}
	
	public XFQWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}

	/**
	 * initView must run before setSetting, because setSetting configures the mWebView found during
	 * inflation.
	 */
	public XFQWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
		setSetting();
	}
	
	@SuppressLint("JavascriptInterface") 
	public void addJavascriptInterface(Object object, String name){
		mWebView.addJavascriptInterface(object, name);
	}
	
	public void loadUrl(String url){
		// URLs starting with "javascript" are loaded untouched, so scripts run in the current page
		// without added parameters.
		if(url.startsWith("javascript")){
			mWebView.loadUrl(url);
		}else{
			// URLs containing the app package name also get company_id and app_id, and every other
			// non-script URL gets only cust_id and org_id. For logged-out users both ids are sent
			// as empty strings rather than left out.
			if(url.contains("com.calderen.android.app")) {
				CommonUrlBuilder commonUrlBuilder = new CommonUrlBuilder(url);
				commonUrlBuilder.put("company_id", "10001");
				commonUrlBuilder.put("app_id", "48");
				if(!UserUtils.isNotLogin(mContext)){
					commonUrlBuilder.put("cust_id", UserUtils.getUid(mContext));
					commonUrlBuilder.put("org_id", UserUtils.getUserBean(mContext).getOrgId());
				}else{
					commonUrlBuilder.put("cust_id", "");
					commonUrlBuilder.put("org_id", "");
				}
				String customUrl = commonUrlBuilder.toUrl();
				mWebView.loadUrl(customUrl);
			} else {
				CommonUrlBuilder commonUrlBuilder = new CommonUrlBuilder(url);
				if(!UserUtils.isNotLogin(mContext)){
					commonUrlBuilder.put("cust_id", UserUtils.getUid(mContext));
					commonUrlBuilder.put("org_id", UserUtils.getUserBean(mContext).getOrgId());
				}else{
					commonUrlBuilder.put("cust_id", "");
					commonUrlBuilder.put("org_id", "");
				}
				mWebView.loadUrl(commonUrlBuilder.toUrl());
			}
		}
		
	}
	
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders){
		// With headers, package-name URLs get company_id, cust_id and org_id without a login
		// check, and all other URLs load unchanged.
		if(url.contains("com.calderen.android.app")) {
			CommonUrlBuilder commonUrlBuilder = new CommonUrlBuilder(url);
			commonUrlBuilder.put("company_id", "10001");
			commonUrlBuilder.put("cust_id", UserUtils.getUid(mContext));
			commonUrlBuilder.put("org_id", UserUtils.getUserBean(mContext).getOrgId());
			String customUrl = commonUrlBuilder.toUrl();
			mWebView.loadUrl(customUrl, additionalHttpHeaders);
		}else{
			mWebView.loadUrl(url, additionalHttpHeaders);
		}
		
	}
	
	public void reload(){
		mWebView.reload();
	}
	
	public boolean canGoBack(){
		return mWebView.canGoBack();
	}
	
	public void goBack(){
		mWebView.goBack();
	}
	
	public boolean canGoForward(){
		return mWebView.canGoForward();
	}
	
	public void goForward(){
		mWebView.goForward();
	}
	
	public boolean canGoBackOrForward(int steps){
		return mWebView.canGoBackOrForward(steps);
	}
	
	public void loadDataWithBaseURL(String baseUrl, String data,
            String mimeType, String encoding, String historyUrl){
		mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}
	
	private void initView(Context context, AttributeSet attrs){
		mContext = context;
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_webview, this);
		ViewUtil.scaleContentView(rootView, R.id.framelayout_content);
		mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		mWebView = (WebView) rootView.findViewById(R.id.wv_web_content);
	}
	
	private void setSetting(){
		// Registers this view to receive title and progress updates, which arrive in
		// onReceivedTitle and onProgressChanged.
		MSystemWebChromeClient systemWebChromeClient = new MSystemWebChromeClient();
		systemWebChromeClient.setWebViewReceivedInfo(this);
		mWebView.setWebChromeClient(systemWebChromeClient);
		//设置WebView不调用系统浏览器或第三方浏览器去打开网页
		mWebView.setWebViewClient(new MSystemWebViewClient(getContext()));
		mWebSettings = mWebView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setSupportZoom(true);
		// Pages load without using the HTTP cache.
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  
		// On API 16 and up, where these setters exist, pages loaded from file URLs may not read
		// other files or reach other origins, while general file access stays enabled.
		if (Build.VERSION.SDK_INT > 15) {
			mWebSettings.setAllowFileAccessFromFileURLs(false);
			mWebSettings.setAllowUniversalAccessFromFileURLs(false);
		}
		// On API 19 and above the cache, disk files included, is also cleared at setup, and web
		// contents debugging is turned off.
		if (Build.VERSION.SDK_INT >= 19) {
			mWebView.clearCache(true);
			WebView.setWebContentsDebuggingEnabled(false);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		CalderenLog.d(TAG, "onReceivedTitle : " + title);
		if(mWebViewInfoCallBack != null){
			mWebViewInfoCallBack.onReceivedTitle(view, title);
		}
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (mProgressBar != null) {
			mProgressBar.setProgress(newProgress);
			// At 100 the bar hides, and any lower value from a later load shows it again, so each
			// new page restarts the visible progress.
			if (newProgress == 100) {
				mProgressBar.setVisibility(View.GONE);
			} else if(mProgressBar.getVisibility() == View.GONE) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Destroys the inner WebView that the load and navigation methods delegate to, so it should be
	 * the last call, for example when the host screen is torn down.
	 */
	public void destory(){
		mWebView.destroy();
	}
}
