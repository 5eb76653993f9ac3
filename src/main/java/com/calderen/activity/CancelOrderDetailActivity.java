/*
 * Shows the details of one cancellation order, fetched by its id. onCreate reads the id from the
 * launching URI and calls getCancelOrderDetail. Its success callback stores the parsed
 * OrderDetailBean and calls initView, which fills the text views, up to three photos and the goods
 * list. initView runs only after a status-0 response, so mOrderDetailBean is set before any of its
 * fields are read. The back button closes the screen, and the right-hand text button opens a
 * dialog with the return and refund policy text.
 */
package com.calderen.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.OrderDetailGoodsAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.OrderDetailBean;
import com.calderen.dialog.ConfirmWithTitleDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

public class CancelOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancel_order_id)
    TextView tvCancelOrderId;

    @BindView(R.id.goods_list)
    RecyclerView rvGoodsList;

    @BindView(R.id.order_num)
    TextView tvOrderNum;
    @BindView(R.id.order_price)
    TextView tvOrderPrice;
    @BindView(R.id.cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.image1)
    ImageView imgView1;
    @BindView(R.id.image2)
    ImageView imgView2;
    @BindView(R.id.image3)
    ImageView imgView3;

    /**
     * Filled only by a status-0 detail response and null until then, so initView must not run
     * earlier.
     */
    private OrderDetailBean mOrderDetailBean;

    /**
     * Read from the 'id' query parameter of the launching intent's data URI; the list screen
     * builds that URI with the cancel order id under the same key.
     */
    private String cancelOrderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind because binding looks each annotated view up
        // in it and throws on a missing required one.
        setContentView(R.layout.activity_cancel_order_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        setPageTitle(R.string.txt_title_cancel_detail);
        enableRightTextBtn(R.string.txt_return_refund_policy);
        // The intent must carry a data URI; a URI without 'id' yields null here, and that null is
        // passed on to the query.
        cancelOrderId = getIntent().getData().getQueryParameter("id");

        getCancelOrderDetail();

        enableRightTextBtn(R.string.txt_return_refund_policy);
        mTextViewRight.setTextColor(Color.RED);
    }

    private void initView() {
        tvCancelOrderId.setText(mOrderDetailBean.getCancelOrderId());
        // Example: a cancel goods count of 3 gives 共3件商品 退款金额, and the amount itself goes in the
        // separate price view.
        tvOrderNum.setText(
                "共" + mOrderDetailBean.getCancelGoodsNum() + "件商品" + " 退款金额");
        // The sum is narrowed with intValue() before NumberUtils formats it with the currency
        // symbol.
        tvOrderPrice.setText(
                NumberUtils.formatMoneyWithSymbol(mOrderDetailBean.getCancelSum().intValue()));
        tvCancelReason.setText(mOrderDetailBean.getCancelReason());
        // Each photo view is loaded and made visible only when its URL is non-empty; otherwise its
        // visibility stays as the layout set it, so anywhere from zero to three photos may appear.
        if(StringUtils.isNotEmpty(mOrderDetailBean.getImgUrl1()))
        {
            Glide.with(this).load(mOrderDetailBean.getImgUrl1())
                    .fitCenter().dontAnimate().into(imgView1);
            imgView1.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isNotEmpty(mOrderDetailBean.getImgUrl2()))
        {
            Glide.with(this).load(mOrderDetailBean.getImgUrl2())
                    .fitCenter().dontAnimate().into(imgView2);
            imgView2.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isNotEmpty(mOrderDetailBean.getImgUrl3()))
        {
            Glide.with(this).load(mOrderDetailBean.getImgUrl3())
                    .fitCenter().dontAnimate().into(imgView3);
            imgView3.setVisibility(View.VISIBLE);
        }
        // The adapter receives the whole bean, not only the details list, and is attached only
        // when details exist; without them the list stays empty.
        if (mOrderDetailBean.getDetails() != null) {
            OrderDetailGoodsAdapter adapter = new OrderDetailGoodsAdapter(R.layout.item_order_detail_goods,
                    mOrderDetailBean);
            rvGoodsList.setAdapter(adapter);
            rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void getCancelOrderDetail() {
        APIRequest.queryCancelOrderDetail(cancelOrderId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                // The anonymous TypeToken keeps the full generic type so Gson builds the body as
                // an OrderDetailBean rather than a map.
                BasicResult<OrderDetailBean> data = GsonUtils.getGson().fromJson(json,
                        new TypeToken<BasicResult<OrderDetailBean>>() {
                        }.getType());

                // Status 0 is the only success path; any other status leaves the views unfilled
                // and shows a toast.
                switch (data.getStatus()) {
                    case 0:
                        mOrderDetailBean = data.getBody();
                        initView();
                        break;

                    default:
                        ToastUtil.showLongToast(CancelOrderDetailActivity.this,
                                "查询退货订单详情错误");
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                // Network failures are handed to HandlerError, and the views stay unfilled.
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_back, R.id.btn_tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            // The right-hand text button, enabled in onCreate with the policy title, opens a
            // dialog titled with that string that shows the policy rule text.
            case R.id.btn_tv_right:
                ConfirmWithTitleDialog confirmDialog = new ConfirmWithTitleDialog(this,
                        getString(R.string.txt_return_refund_policy),
                        getString(R.string.txt_return_refund_policy_rule));
                confirmDialog.show();
                break;

            default:
                break;
        }
    }
}
