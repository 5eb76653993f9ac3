/*
 * Hosts an HTML page in a web view and exposes Java methods to the page's scripts. onCreate binds
 * the views and registers this activity under the names ShopMgr and NativeAccess. It registers an
 * inner helper under Android, then reads the target address from the launching intent's data URI
 * and loads it. Scripts call back through these bridges to return a result with setResult, get an
 * answer by having a javascript: URL loaded, open other screens, or dial the first operator from
 * an API request. mURL and curURI are shared state that getUrl rewrites each time it runs, from
 * onCreate, onNewIntent and onSaveInstanceState.
 */
package com.calderen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.OperInfo;
import com.calderen.dialog.NewShareDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.WebViewInfoCallBack;
import com.calderen.jsinterface.JsInterface;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.APPUtil;
import com.calderen.utils.H5FileUtils;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ViewUtils;
import com.calderen.view.XFQWebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements WebViewInfoCallBack so the web view can report each page title back through
 * onReceivedTitle.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener, WebViewInfoCallBack {

    private static final String TAG = WebActivity.class.getSimpleName();

    @BindView(R.id.btn_back)
    ImageView back;
    @BindView(R.id.tv_main_title)
    TextView tvTitleMain;
    @BindView(R.id.webview_content)
    XFQWebView wvWebContent;

    @BindView(R.id.btn_tv_right)
    TextView rightBtn;
    @BindView(R.id.fmlyt_title_content)
    FrameLayout fmlytTitle;

    /**
     * Address to load, set by getUrl from the intent data and by onRestoreInstanceState from the
     * saved "reStart" entry.
     */
    String mURL;
    /**
     * The full intent data URI as a string, handed to the login flow so it can come back to this
     * page.
     */
    private String curURI;
    private String guidePhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        // The "flag" extra hides the title frame at first, but hideTitleBar sets the visibility of
        // this same view again from the URL, so the URL has the last word whenever a page is
        // loaded.
        boolean hideTitle = getIntent().getBooleanExtra("flag", false);
        if (hideTitle) {
            findViewById(R.id.fmlyt_title_content).setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra("INTENT_EXTRA_TITLE");
        if (StringUtils.isNotEmpty(title)) {
            tvTitleMain.setText(title);
        }
        // initView adds the ShopMgr and NativeAccess bridges, and the next line adds the Android
        // one, so all three exist before the first loadUrl.
        initView();
        wvWebContent.addJavascriptInterface(new JsInterfacenew(this, wvWebContent), "Android");
        getUrl();
        // getUrl() already finished the activity when no url was given
        if (StringUtils.isEmpty(mURL)) {
            return;
        }
        H5FileUtils.getInstance().checkH5Ver(null);
        hideTitleBar(mURL);
        // The address is URL-decoded before loading, so a url parameter given in percent-encoded
        // form is loaded in its plain form.
        wvWebContent.loadUrl(URLDecoder.decode(mURL));
    }

    /**
     * Requests the operator list. On status 0 with a non-empty body, it stores the first entry's
     * phone number and dials it, and an empty list does nothing. Any other status goes to
     * HandlerError, and a network failure goes to the Volley error handler. The callPhone bridge
     * method calls it.
     */
    private void getGuideInfo() {
        APIRequest.getTocCustomerOperInfo(new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String object) {
                BasicResult<ArrayList<OperInfo>> data = GsonUtils.getGson().fromJson(object, new TypeToken<BasicResult<ArrayList<OperInfo>>>() {
                }.getType());
                switch (data.getStatus()) {
                    case 0:
                        if (data.getBody() != null && data.getBody().size() > 0) {
                            OperInfo operInfo = data.getBody().get(0);
                            guidePhone = operInfo.phoneNo;
                            APPUtil.callPhone(guidePhone);
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(WebActivity.this, data.getStatus(), data.getMessage());
                        break;
                }

            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });

    }

    private void getUrl() {
        this.curURI = getIntent().getData().toString();
        CalderenLog.d(TAG, getIntent().getData().toString());
        mURL = getIntent().getData().getQueryParameter("url");
        if (StringUtils.isEmpty(mURL)) {
            mURL = getIntent().getData().getQueryParameter("local_url");
            if (StringUtils.isNotEmpty(mURL)) {
                StorageUtils.getH5RootPath(XFQ2CAppApplication.getInstance());
                mURL = "file://" + StorageUtils.getH5RootPath(XFQ2CAppApplication.getInstance()) + mURL;
            }
        }
        if (StringUtils.isEmpty(mURL)) {
            finish();
        }
        CalderenLog.d(this.getClass().getSimpleName(), mURL);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come before getUrl, because getUrl reads getIntent() and would otherwise
        // parse the old data URI.
        super.onNewIntent(intent);
        setIntent(intent);
        getUrl();
        wvWebContent.loadUrl(mURL);
    }

    /**
     * 通知变更导购
     */
    @JavascriptInterface
    public void notifyChangeGuide(String object) {
        CalderenLog.d(TAG, object);
        // Only a JSON argument triggers the user refresh and the guide page; the activity finishes
        // in both cases.
        if (GsonUtils.isJson(object)) {
            OperInfo operInfo = GsonUtils.getGson().fromJson(object, OperInfo.class);
            APIRequest.getCUserByToken();
            Bundle info = new Bundle();
            new H5LoadPage("page/jingjiemall/guide/myGuide.html", info);
        }
        finish();
    }

    /**
     * 向导购 发送店铺的信息
     */
    @JavascriptInterface
    public void sendShopInfo(String object) {
        CalderenLog.d(TAG, object);

        // The caller receives this string in onActivityResult, under the key
        // com.calderen.toc.lib.base.value, only if it started this activity for a result.
        Intent intent = new Intent();
        intent.putExtra("com.calderen.toc.lib.base.value", object);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 向js返回当前的 gps 定位信息
     */
    @JavascriptInterface
    public void getPosition(final String callback) {
        // Bridge methods are not called on the main thread, so the reply is posted to the UI
        // thread. The callback name is inserted into a script: getPosition("onPos") loads
        // javascript:onPos('<stored location>'), or onPos('0,0') when nothing is stored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CalderenLog.d(TAG, "javascript:" + callback + "('" + getSharePosition() + "')");
                wvWebContent.loadUrl("javascript:" + callback + "('" + getSharePosition() + "')");
            }
        });
    }

    @JavascriptInterface
    public void hideStatusBar() {
        // Hides the title frame of this activity; the system status bar is not touched here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.fmlyt_title_content).setVisibility(View.GONE);

            }
        });

    }

    @JavascriptInterface
    public void close() {
        finish();
    }

    @JavascriptInterface
    public void needLogin() {
       JsInterface.needLogin2(this,curURI);
    }

    /**
     * Each entry of the params JSON object is copied into the bundle as String.valueOf of its
     * value, so numbers and nested objects reach the target page in their string form. Empty
     * params give an empty bundle.
     */
    @JavascriptInterface
    public void goToPage(String destPage, String params) {
        Bundle bundle = new Bundle();
        if (StringUtils.isNotEmpty(params)) {
            Map<String, Object> map = JsonUtil.fromJson(params, Map.class);
            Iterator<Map.Entry<String, Object>> itr = map.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String, Object> en = itr.next();
                bundle.putString(en.getKey(), String.valueOf(en.getValue()));

            }
        }
        ViewUtils.switchView(WebActivity.this, destPage, bundle);

    }

    @Override
    public void onBackPressed() {
        // While the page has history, the back key is handed to the page's app.back() script
        // instead of going back natively. Otherwise the web view is torn down and the activity
        // closes.
        if (wvWebContent.canGoBack()) {
            wvWebContent.loadUrl("javascript:app.back()");
        } else {
            wvWebContent.destory();
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wvWebContent.removeAllViews();
        wvWebContent.setVisibility(View.GONE);
    }

    /**
     * 获取gps 定位信息
     *
     * @return: String
     */
    private String getSharePosition() {
        CalderenLog.d(TAG, "call ==========> getPosition()");
        String local = SharePrefUtils.getLoacation();
        CalderenLog.d(TAG, local);
        if (StringUtils.isEmpty(local)) {
            local = "0,0";
        }
        return local;
    }

    /**
     * URLs that contain h5_page hide the title bar unless they also contain faxian; every other
     * URL shows it. For example, .../h5_page/faxian/x.html shows it and .../h5_page/mall.html
     * hides it.
     */
    private void hideTitleBar(String url) {
        if (url.contains("h5_page")) {
            if (url.contains("faxian")){
                fmlytTitle.setVisibility(View.VISIBLE);
            }else {
                fmlytTitle.setVisibility(View.GONE);
            }

        } else {
            fmlytTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        rightBtn.setVisibility(View.GONE);
        setJavaScriptInterface();
        wvWebContent.setWebViewInfoCallBack(this);
    }

    private void setJavaScriptInterface() {
        wvWebContent.addJavascriptInterface(this, "ShopMgr");
        wvWebContent.addJavascriptInterface(this,"NativeAccess");
    }

    @OnClick({R.id.btn_back, R.id.btn_tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                wvWebContent.destory();
                finish();
                break;
            case R.id.btn_tv_right:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        setPageTitle(title);
    }


    /**
     * Puts the address saved under "reStart" back into mURL; this method does not reload the page.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        String url = savedInstanceState.getString("reStart");
        mURL = url;
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Re-reads the address from the current intent before saving it, so the saved value
        // follows the intent rather than any later navigation inside the page.
        getUrl();
        outState.putString("reStart", mURL);
        super.onSaveInstanceState(outState);
    }

    /**
     * Bridge registered as Android. It keeps its own reference to the web view and posts its work
     * to that view's thread.
     */
    private class JsInterfacenew {
        private Context mContext;
        XFQWebView wvWebContent;

        public JsInterfacenew(Context context, XFQWebView webView) {
            this.mContext = context;
            this.wvWebContent = webView;
        }

        @JavascriptInterface
        public void islogin() {
            wvWebContent.post(new Runnable() {
                @Override
                public void run() {
                    String custId = UserUtils.getUid(XFQ2CAppApplication.getInstance());
                    if (TextUtils.isEmpty(custId)) {
                        custId = "0";
                    }
                    wvWebContent.loadUrl("javascript:is_login('" + custId + "')");
                    if (TextUtils.equals(custId, "0")) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("curURI",curURI);
                        WebActivity.this.startActivity(intent);
                        wvWebContent.destory();
                        finish();
                        wvWebContent.destroyDrawingCache();
                    }
                }
            });
        }

        @JavascriptInterface
        public void sharedWX(final String json) {
            wvWebContent.post(new Runnable() {
                @Override
                public void run() {
                    new NewShareDialog(WebActivity.this, wvWebContent, json);
                }
            });
        }

        @JavascriptInterface
        public void callPhone() {
            getGuideInfo();
        }

        /**
         * 跳转到全部订单
         */
        @JavascriptInterface
        public void gotoOrder() {
            // Opens the order list through the scheme router with type -1.
            SchemeManager.getInstance().naviActivity(WebActivity.this,
                        SchemeManager.assembleScheme("xfq2c://user/order_list", "type", String.valueOf(-1)), null);

        }
    }

}
