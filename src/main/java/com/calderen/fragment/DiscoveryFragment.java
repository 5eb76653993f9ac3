/*
 * Shows a web page in an XFQWebView with an unread-message badge, and lets the page's JavaScript
 * call back into the app. Every onResume loads the "url" argument again and registers this
 * fragment as NativeAccess, so the arguments must carry that key. Scripts can call needLogin, and
 * goToPage turns a JSON object into string Bundle extras before switching screens; two further
 * script methods have empty bodies. Each time its view is created, the fragment also starts
 * MainActivity with the extra fragment set to 2.
 */
package com.calderen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.activity.MainActivity;
import com.calderen.android.app.R;
import com.calderen.jsinterface.JsInterface;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.ViewUtils;
import com.calderen.view.XFQWebView;

import java.util.Map;

/**
 * 发现界面
 */

public class DiscoveryFragment extends BaseFragment {

    @BindView(R.id.webView)
    XFQWebView web;

    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;

    private int num;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, rootView);
        ViewUtil.scaleContentView(rootView, R.id.layout_root);

        // Runs on every view creation, so each rebuild of this view starts MainActivity again.
        Intent intent=new Intent(getContext(), MainActivity.class);
        intent.putExtra("fragment",2);
        startActivity(intent);
        return rootView;

    }

    /**
     * Reads the "url" string from the arguments and loads it directly into the web view.
     */
    private void getUrl() {
        String url = this.getArguments().getString("url");
        web.loadUrl(url);
        CalderenLog.d(this.getClass().getSimpleName(), url);
    }


    void initJavaScriptInterface() {
        /*
        Android App端的方法添加映射，通过下面方法，在html中，window对象会自动增加一个NativeAccess对象，该对象的所有方法即为@JavascriptInterface注解的方法
        */
        web.addJavascriptInterface(DiscoveryFragment.this, "NativeAccess");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        getUrl();
        initJavaScriptInterface();
    }

    /**
     * Uses tvMsgNum directly, so it must be called after the views are bound. Zero hides the badge
     * and counts above 99 are capped. Example: 42 shows "42", 150 shows "99+".
     */
    public void setMsgNum(int num) {
        this.num = num;
        if (num == 0) {
            tvMsgNum.setVisibility(View.GONE);
        } else {
            tvMsgNum.setVisibility(View.VISIBLE);
            if (num > 99) {
                tvMsgNum.setText("99+");
            } else {
                tvMsgNum.setText(String.valueOf(num));
            }
        }
    }

    @JavascriptInterface
    public void needLogin() {
        JsInterface.needLogin(mBaseActivity);
    }

    @JavascriptInterface
    public void hideStatusBar() {
    }

    /**
     * Each JSON value becomes its String.valueOf text and null values stay null. An empty param or
     * a null parse result switches with an empty bundle.
     */
    @JavascriptInterface
    public void goToPage(String path, String param) {
        Bundle bundle = new Bundle();
        if (StringUtils.isNotEmpty(param)) {
            Map<String, Object> map = JsonUtil.fromJson(param, Map.class);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
        }

        ViewUtils.switchView(this.getActivity(), path, bundle);
    }

    @JavascriptInterface
    public void close() {
    }

    /**
     * init runs before super.onResume on every resume, so the page reloads whenever the fragment
     * comes back to the front.
     */
    @Override
    public void onResume() {
        init();
        super.onResume();
    }

    @OnClick(R.id.btn_goto_msg_center)
    void goToMsgCenter() {
        ViewUtils.switchView(this.getActivity(), "xfq2c://message", null);
    }
}
