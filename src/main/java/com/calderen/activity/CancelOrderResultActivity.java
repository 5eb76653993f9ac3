/*
 * Shown after a cancellation is submitted. The close button and the hardware back key go to the
 * home scheme. The list button opens home and then the cancel order list. Every click and back-key
 * path finishes this screen.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class CancelOrderResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_cancel_list)
    View btnCancelList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_order_result);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        ViewUtil.scaleContentView(this, R.id.linearlayout_content);

        setPageTitle("提交结果");

        // disableBackBtn is called for the title bar back button; the hardware back key is handled
        // separately in onKeyDown.
        disableBackBtn();

        enableRightTextBtn("关闭");
    }

    @OnClick(value = {R.id.btn_cancel_list, R.id.btn_back, R.id.btn_tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_tv_right:
                // Unlike the list button, this opens home with plain naviActivity rather than the
                // clear-top variant.
                SchemeManager.getInstance().naviActivity(this, "xfq2c://home", null);
                finish();
                break;

            case R.id.btn_cancel_list:
                // Home is opened with naviActivityAndClearTop before the cancel list, so the list
                // is launched after home.
                SchemeManager.getInstance().naviActivityAndClearTop(this, "xfq2c://home", null);
                SchemeManager.getInstance().naviActivity(this, "xfq2c://order/cancel_list", null);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted here, and the event still reaches super.onKeyDown
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SchemeManager.getInstance().naviActivityAndClearTop(this, "xfq2c://home", null);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
