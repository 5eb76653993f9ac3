/*
 * Shows the lower half of a product page, where a radio group picks what one web view displays.
 * The first choice is the description HTML; the second is specDescription joined with
 * maintainDesction. Data may arrive before or after the view exists. setProdDetailBeans renders at
 * once when mView is set, and onViewCreated renders data stored earlier. Every tab change renders
 * again from the stored beans.
 */
package com.calderen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderen.android.app.R;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.view.XFQWebView;

/**
 * 商品详情下页：图文详情与规格参数两个标签，内容显示在同一个网页视图中。
 */
public class ProdSpecFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_prod_detail)
    RadioGroup rgProdDetail;
    @BindView(R.id.webview_content)
    XFQWebView webviewContent;
    @BindView(R.id.rb_prod_preview)
    RadioButton rbProdPreview;

    /**
     * Stays null until the host calls setProdDetailBeans, and showContent is only reached once it
     * is set.
     */
    private ProdDetailBeans mProdDetailBeans;

    public static ProdSpecFragment newInstance() {
        return new ProdSpecFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_prod_spec, container, false);
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.layout_root);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rgProdDetail.setOnCheckedChangeListener(this);
        if (mProdDetailBeans != null) {
            showContent();
        }
    }

    public void setProdDetailBeans(ProdDetailBeans prodDetailBeans) {
        mProdDetailBeans = prodDetailBeans;
        if (mView != null) {
            showContent();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mProdDetailBeans != null) {
            showContent();
        }
    }

    /**
     * 图文详情显示商品描述；规格参数显示规格与售后说明
     */
    private void showContent() {
        String html;
        // The tab is read from rbProdPreview rather than from checkedId, so any other checked
        // button falls to the spec branch.
        if (rbProdPreview.isChecked()) {
            html = StringUtils.parseEmpty(mProdDetailBeans.description);
        } else {
            // Example: a spec of "A" and a maintain text of "B" load as "A<br/>B".
            html = StringUtils.parseEmpty(mProdDetailBeans.specDescription) + "<br/>"
                    + StringUtils.parseEmpty(mProdDetailBeans.maintainDesction);
        }
        // The whole HTML string is replaced on each call, so switching tabs discards the previous
        // page.
        webviewContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
