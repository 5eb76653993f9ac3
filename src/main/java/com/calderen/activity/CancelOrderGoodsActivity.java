/*
 * Lists the goods of an order passed in as a serialized 'order' extra and lets the user go on to
 * submit its cancellation. onCreate shows the order's details through a CancelOrderGoodsAdapter.
 * If the order or its details are missing, it toasts and finishes instead. Submit opens the
 * cancel-submit screen through SchemeManager with the order id, and back finishes.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.adapter.CancelOrderGoodsAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.OrderDetailBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.ToastUtil;

public class CancelOrderGoodsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.goods_list)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.btn_submit)
    View btnSubmit;

    OrderDetailBean orderDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_order_goods);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);

        setPageTitle("选择退货商品");

        // The extra must be a serialized OrderDetailBean under the key 'order'; a missing extra
        // gives null and takes the else branch.
        orderDetailBean = (OrderDetailBean)getIntent().getSerializableExtra("order");
        if (orderDetailBean != null && orderDetailBean.getDetails() != null) {
            CancelOrderGoodsAdapter cancelOrderGoodsAdapter = new CancelOrderGoodsAdapter(orderDetailBean.getDetails());

            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            goodsRecyclerView.setAdapter(cancelOrderGoodsAdapter);

            // The submit listener is attached only when goods exist, because the else branch
            // closes the screen.
            btnSubmit.setOnClickListener(this);
        } else {
            ToastUtil.showLongToast(this, "订单无商品信息");
            finish();
        }
    }

    @OnClick(value = {R.id.btn_submit, R.id.btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                Bundle bundle = new Bundle();
                // Only the order id travels on, under 'orderId'; nothing chosen in the adapter is
                // put in this bundle.
                bundle.putString("orderId", orderDetailBean.getId());
                SchemeManager.getInstance().naviActivity(this, "xfq2c://order/cancel_submit", bundle);
                break;

            case R.id.btn_back:
                finish();
                break;
        }
    }
}
