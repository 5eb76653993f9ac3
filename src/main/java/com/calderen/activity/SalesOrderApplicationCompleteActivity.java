/*
 * Confirmation screen shown after an after-sales application is submitted, displaying the creation
 * time and service type passed as intent extras. The back button is disabled, so the user leaves
 * through one of two buttons. Each button starts SalesOrderActivity and finishes this screen; the
 * progress button adds the extra value 2 so SalesOrderActivity opens on its progress tab.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SalesOrderApplicationCompleteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "createTime" and "serviceTypeText" extras and shown as they are, so a missing
     * extra leaves its text view empty.
     */
    String createTime, serviceTypeText;

    @BindView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.bt_sales_order_application)
    Button btSalesOrderApplication;
    @BindView(R.id.bt_view_progress)
    Button btViewProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_order_application_complete);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);

        createTime = getIntent().getStringExtra("createTime");
        serviceTypeText = getIntent().getStringExtra("serviceTypeText");

        initView();
    }

    private void initView() {
        setPageTitle("提交成功");
        disableBackBtn();

        tvApplicationTime.setText(createTime);
        tvServiceType.setText(serviceTypeText);
    }

    @OnClick({R.id.bt_sales_order_application, R.id.bt_view_progress})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sales_order_application:
                // Without the extra, SalesOrderActivity opens on its application tab.
                Intent intent = new Intent(SalesOrderApplicationCompleteActivity.this, SalesOrderActivity.class);
                startActivity(intent);
                // Finishing after starting the next screen keeps this confirmation off the back
                // stack.
                finish();
                break;
            case R.id.bt_view_progress:
                Intent viewProgressIntent = new Intent(SalesOrderApplicationCompleteActivity.this, SalesOrderActivity.class);
                viewProgressIntent.putExtra("ViewProgressFragment", 2);
                startActivity(viewProgressIntent);
                finish();
                break;
        }
    }
}
