/*
 * Shows a submitted order's summary from intent extras: pay way, delivery way, displayed order
 * number and amount. The close view only finishes. The detail button opens the order detail scheme
 * and then finishes. Two ids are read: OrderNo is only displayed, while OrderNumber is the id
 * passed to the detail page.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class SubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_pay_amount)
    TextView tvOrderPayAmount;
    @BindView(R.id.tv_pay_order_type)
    TextView tvPayOrderType;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    String payWay;
    String deliverWay;
    String orderNumber;
    String orderNo;
    String orderAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);

        payWay = getIntent().getStringExtra("PayWay");
        deliverWay = getIntent().getStringExtra("DeliverWay");
        // OrderNumber is used only as the detail page's id and is never displayed.
        orderNumber = getIntent().getStringExtra("OrderNumber");
        orderNo = getIntent().getStringExtra("OrderNo");
        orderAmount = getIntent().getStringExtra("OrderAmount");
        // initView needs both the bound views and the extras above, so it runs last.
        initView();

    }

    private void initView() {
        tvOrderPayType.setText(payWay);
        tvOrderNumber.setText(orderNo);
        // orderAmount must contain a ¥ followed by the amount. "¥12.50" splits into "" and
        // "12.50", and index 1 gets the sign put back in front. Any text after a second ¥ is
        // dropped.
        String payAmount = orderAmount.split("\\¥")[1];
        tvOrderPayAmount.setText("¥" + payAmount);
        tvPayOrderType.setText(deliverWay);
        tvMainTitle.setText("提交成功");
        tvRight.setText("关闭");
    }

    @OnClick({R.id.bt_order_detail, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_order_detail:
                SchemeManager.getInstance()
                        .naviActivity(this, SchemeManager.assembleScheme("xfq2c://order/detail", "id", orderNumber), null);
                // Finishing after navigating keeps this screen out of the back stack once the
                // detail page opens.
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }
}
