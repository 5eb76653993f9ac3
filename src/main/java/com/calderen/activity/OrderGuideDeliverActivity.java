/*
 * Shows the operator attached to an order, with their photo, organization and name, and gives
 * buttons to open a chat with that operator or to phone the order's service number. onCreate reads
 * an OrderDetailBean from the intent extra "data", and then initView fills the avatar and the
 * label from it. The chat and call branches of onClick read the same bean again. The back key
 * handling differs from the on-screen back button.
 */
package com.calderen.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.OrderDetailBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderGuideDeliverActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_call_phone)
    View btnCallPhone;

    @BindView(R.id.btn_contact_salesman)
    View btnContactSalesman;

    @BindView(R.id.image)
    CircleImageView circleImageView;

    @BindView(R.id.order_salesman)
    TextView tvOrderSalesman;

    OrderDetailBean mOrderDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide_deliver);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        setPageTitle("我的导购");
        // The extra must hold an OrderDetailBean. If it is absent, the cast yields null and the
        // first getter call in initView throws a NullPointerException.
        mOrderDetailBean = (OrderDetailBean)getIntent().getSerializableExtra("data");
        initView();

    }

    private void initView() {
        // Glide loads the photo only when the URL is non-empty. Otherwise the CircleImageView
        // keeps whatever image the layout gave it.
        if(StringUtils.isNotEmpty(mOrderDetailBean.getOperPhoto())) {
            Glide.with(this)
                    .load(mOrderDetailBean.getOperPhoto())
                    .centerCrop()
                    .dontAnimate()
                    .into(circleImageView);
        }
        // Java string concatenation turns a null part into the text "null", so org "Shop A" with a
        // null operator name shows "Shop A-null".
        tvOrderSalesman.setText(mOrderDetailBean.getOrgName()+"-"+mOrderDetailBean.getOperName());
    }

    @Override
    @OnClick({R.id.btn_call_phone, R.id.btn_back, R.id.btn_contact_salesman})
    public void onClick(View v) {
        switch (v.getId()) {
            // Unlike the hardware back key handled in onKeyDown, the on-screen back button only
            // finishes this screen and does not route to home.
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_contact_salesman:
                // Opens the chat scheme with the order's operator id passed under the key "id".
                SchemeManager.getInstance().naviActivity(this, SchemeManager.assembleScheme("xfq2c://chat/guide",
                        "id", mOrderDetailBean.getOperId()), null);
                break;
            case R.id.btn_call_phone:
                // An empty service phone makes this button do nothing. Otherwise a yes/no dialog
                // shows the number, and only the positive button reaches APPUtil.callPhone.
                if (!StringUtils.isEmpty(mOrderDetailBean.getServicePhone())) {
                    new AlertDialog.Builder(this)
                            .setTitle("确认拔打电话" +mOrderDetailBean.getServicePhone()+ "吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    APPUtil.callPhone(mOrderDetailBean.getServicePhone());
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key opens the home scheme with clear-top and finishes this screen,
        // then still passes the event to super.onKeyDown and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SchemeManager.getInstance().naviActivityAndClearTop(this, "xfq2c://home", null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
