/*
 * Hosts two after-sales tabs, an application form and a progress list, in one frame layout, and
 * swaps between them with a radio group. onCreate reads the "ViewProgressFragment" extra: 2
 * selects the progress tab, and anything else, including the default -1, selects the application
 * tab. It checks the matching button and then calls initView, which registers the listener and
 * adds the first fragment. Later tab changes go through onCheckedChanged, which creates a fragment
 * lazily and passes it to switchContent; mContent tracks the visible fragment across these calls.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.fragment.SalesApplicationFragment;
import com.calderen.fragment.ViewProgressFragment;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SalesOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_select_delivery)
    RadioGroup rgSelectDelivery;
    @BindView(R.id.rb_sales_application)
    RadioButton rbSalesApplication;
    @BindView(R.id.rb_view_progress)
    RadioButton rbViewProgress;
    @BindView(R.id.framelayout_order_content)
    FrameLayout framelayoutOrderContent;

    /**
     * The fragment currently shown; switchContent compares against it to skip reselecting the same
     * tab, and hides it when another tab is shown.
     */
    private Fragment mContent;
    private Fragment myFragment;

    ViewProgressFragment mViewProgressFragment;
    SalesApplicationFragment salesApplicationFragment;

    /**
     * Value of the "ViewProgressFragment" extra; only 2 is treated differently.
     */
    int isToViewProgressFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_orders);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        isToViewProgressFragment = getIntent().getIntExtra("ViewProgressFragment", -1);

        setPageTitle("售后服务");
        if (isToViewProgressFragment != 2) {
            // The radio button is checked before initView registers the listener, so this check
            // does not fire onCheckedChanged; initView adds the initial fragment itself.
            rgSelectDelivery.check(rbSalesApplication.getId());
        } else {
            rgSelectDelivery.check(rbViewProgress.getId());
        }
        initView();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_sales_application:
                // Created on first selection and then reused, so switching back shows the same
                // instance with its state.
                if (salesApplicationFragment == null) {
                    salesApplicationFragment = SalesApplicationFragment.newInstance(1);
                }
                switchContent(mContent, salesApplicationFragment);
                break;
            case R.id.rb_view_progress:
                if (mViewProgressFragment == null) {
                    mViewProgressFragment = ViewProgressFragment.newInstance();
                }
                switchContent(mContent, mViewProgressFragment);
                break;
        }
    }

    /**
     * 初始化fragment
     */
    private void initView() {
        rgSelectDelivery.setOnCheckedChangeListener(this);
        if (isToViewProgressFragment != 2) {
            salesApplicationFragment = SalesApplicationFragment.newInstance(1);
            myFragment = salesApplicationFragment;
        } else {
            mViewProgressFragment = ViewProgressFragment.newInstance(1);
            myFragment = mViewProgressFragment;
        }
        // The initial fragment is added without hiding anything, and mContent points to it so the
        // first tab switch knows what to hide.
        FragmentTransaction mTransaction = mFragmentMan.beginTransaction();
        mTransaction.add(R.id.framelayout_order_content, myFragment);
        mTransaction.commitAllowingStateLoss();
        mContent = myFragment;
    }

    /**
     * Does nothing when `to` is already mContent. Otherwise mContent is updated first, then one
     * fade-animated transaction hides `from` and either adds `to` if it is not yet added or shows
     * it.
     */
    protected void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = mFragmentMan.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.framelayout_order_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every fragment created so far, visible or hidden, without
        // checking the request code here.
        if (mViewProgressFragment != null)
            mViewProgressFragment.onActivityResult(requestCode, resultCode, data);
        if (salesApplicationFragment != null)
            salesApplicationFragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_back, R.id.btn_tv_right})
    public void onClick(View view) {
        // Only btn_back has an action; any other id reaches the default branch and is ignored.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause ends the activity, so coming back to this screen means starting it again.
        finish();
    }

}
