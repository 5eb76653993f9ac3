/*
 * Confirmation screen after an order is submitted. It reads the order id from the "id" intent
 * extra and disables the back button. Pressing the detail button opens the order detail scheme
 * with that id and closes this screen.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SubmitResultsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bt_order_detail)
    Button btOrderDetail;

    String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_results);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);

        mOrderId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        // With back disabled, the detail button is this screen's way forward.
        disableBackBtn();
        setPageTitle(R.string.txt_title_submit_results);
        btOrderDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_order_detail:
                SchemeManager.getInstance()
                        .naviActivity(this, SchemeManager.assembleScheme("xfq2c://order/detail",
                                "id", mOrderId), null);
                // Finishing after navigating means leaving the detail page does not return here.
                finish();
                break;
        }
    }
}
