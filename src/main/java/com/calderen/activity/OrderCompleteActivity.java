/*
 * Shows the result of paying for an order. onCreate reads the created-order data and the chosen
 * pay way from the intent extras and fills in the product names. It then takes the order id from
 * the intent URI's "id" parameter and, one second later, sends the pay request with this activity
 * as the callback. A successful reply fills in the order number, pay model, amount paid, payment
 * serial number and pay time, while other statuses and network failures go to the shared error
 * handlers. The buttons either open the order detail screen or just close this one.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.beans.NewOrderCreateBean;
import com.calderen.beans.PayResultBeans;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.beans.PromotionBeans;
import com.calderen.db.beans.CartBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.BussinessUtils;
import com.calderen.utils.HandlerError;

import java.util.List;

public class OrderCompleteActivity extends BaseActivity implements ApiRequestCallback {


    @BindView(R.id.tv_order_prod_name)
    TextView tvOrderProdName;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_order_no)
    TextView tvOrderOrderNo;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_pay_order_total_price)
    TextView tvPayOrderTotalPrice;
    @BindView(R.id.tv_order_water_no)
    TextView tvOrderWaterNo;
    @BindView(R.id.llyt_order_water_no)
    LinearLayout llytOrderWaterNo;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.bt_order_detail)
    Button btOrderDetail;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;

    String mOrderId;
    /**
     * Serializable order data from the extras; it is used only to build the product-name text and
     * to decide whether the pay model is shown.
     */
    NewOrderCreateBean mNewOrderCreateBean;
    private String payWay;
    /**
     * 2 for cash on delivery or pay at store, 1 for online payment; any other pay way leaves it at
     * 0, and the value is sent as it is with the pay request.
     */
    int payMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        Bundle bundle = getIntent().getExtras();

        mNewOrderCreateBean = (NewOrderCreateBean) bundle.getSerializable("com.calderen.toc.lib.base.data");
        payWay = bundle.getString("PayWay");
        if (payWay.equals("货到付款") || payWay.equals("到店支付")) {
            payMethod = 2;
        } else if (payWay.equals("线上支付")) {
            payMethod = 1;
        }

        setPageTitle(R.string.txt_title_order_complete);
        initView();
        // Taken from the launching intent's data URI; it is set here, before the delayed request
        // reads it.
        mOrderId = getIntent().getData().getQueryParameter("id");

        requestData();
    }

    @Override
    public void callbackSuccess(String json) {
        BasicResult<PayResultBeans> basicResult = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<PayResultBeans>>() {
        }.getType());
        // Status 0 with a body fills the fields; status 0 with a null body changes nothing on
        // screen.
        switch (basicResult.getStatus()) {
            case 0:
                if (basicResult.getBody() != null) {
                    PayResultBeans payResultBeans = basicResult.getBody();
                    basicResult.getBody().getOrderNo();
                    tvOrderOrderNo.setText(basicResult.getBody().getOrderNo());
                    if (mNewOrderCreateBean != null) {
                        // Pay model 0 leaves the pay type view unchanged; other values are turned
                        // into text by BussinessUtils.parsePayModel.
                        if (basicResult.getBody().getPayModel() != 0) {
                            tvOrderPayType.setText(BussinessUtils.parsePayModel(basicResult.getBody().getPayModel()));
                        }
                    }
                    tvPayOrderTotalPrice.setText(NumberUtils.formatMoneyWithSymbol(payResultBeans.getRealPay()));
                    // Without a payment serial number the whole row is hidden rather than shown
                    // empty.
                    if (StringUtils.isEmpty(payResultBeans.getPayNo())) {
                        llytOrderWaterNo.setVisibility(View.GONE);
                    } else {
                        tvOrderWaterNo.setText(payResultBeans.getPayNo());
                    }
                    tvOrderPayTime.setText(payResultBeans.getPayTime());
                }
                break;
            default:
                HandlerError.handleErrCode(OrderCompleteActivity.this, basicResult.getStatus(), basicResult.getMessage());
                break;
        }
    }

    /**
     * Maps pay type codes 1, 2 and 3 to fixed labels and every other code to a fallback label.
     */
    public String showPayType(int payType) {
        String payTypeShow = "";
        switch (payType) {
            case 1:
                payTypeShow = "现金";
                break;
            case 2:
                payTypeShow = "微信";
                break;
            case 3:
                payTypeShow = "支付宝";
                break;
            default:
                payTypeShow = "其他";
                break;
        }
        return payTypeShow;
    }

    @Override
    public void callbackFail(VolleyError volleyError) {
        HandlerError.handleVolleyErrCode(volleyError);
    }

    private void requestData() {
        // Submit the payment request after a one-second delay
        final Handler handler = new Handler();
        // The Handler is created on the thread running onCreate, so the pay request starts on that
        // thread after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                APIRequest.orderPay(mOrderId, OrderCompleteActivity.this.payMethod, OrderCompleteActivity.this);
            }
        }, 1000);

    }

    private void initView() {
        disableBackBtn();
        btnTvRight.setTextColor(getResources().getColor(R.color.default_red_ff3c2f));

        // A cart order lists every item plus its gifts; an order without a cart shows its single
        // product name.
        if (mNewOrderCreateBean != null) {
            List<CartBean> list = mNewOrderCreateBean.getCart();
            if (list == null) {
                tvOrderProdName.setText(mNewOrderCreateBean.getProdName());
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                // Each cart entry stores its product as JSON, which is parsed here. The product's
                // name is followed by the names of gifts from promotions whose contracts is null.
                // For example, item A with one such gift G, followed by item B, gives "A\nG\nB\n"
                // before the trim.
                for (CartBean cartBean : list) {
                    ProdDetailBeans prodDetailBeans = GsonUtils.getGson().fromJson(cartBean.getProd(), ProdDetailBeans.class);
                    stringBuffer.append(prodDetailBeans.goodsName);
                    stringBuffer.append("\n");
                    if (prodDetailBeans.promotion != null) {
                        for (PromotionBeans promotionBeans : prodDetailBeans.promotion) {
                            if (promotionBeans.contracts == null) {
                                if (promotionBeans.gives != null) {
                                    for (ProdDetailBeans give : promotionBeans.gives) {
                                        stringBuffer.append(give.goodsName);
                                        stringBuffer.append("\n");
                                    }
                                }
                            }
                        }
                    }
                }
                // Drops the single trailing newline so the text ends with the last name; with an
                // empty cart the buffer stays empty and is set as it is.
                if (stringBuffer.toString().endsWith("\n")) {
                    stringBuffer.deleteCharAt(stringBuffer.lastIndexOf("\n"));
                }
                tvOrderProdName.setText(stringBuffer.toString());
            }
        }
    }

    @OnClick({R.id.bt_finish, R.id.bt_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_order_detail:
                // Opens the order detail screen through a scheme URI that carries mOrderId as its
                // "id" parameter, then closes this screen so back does not return to it.
                SchemeManager.getInstance().naviActivity(
                        OrderCompleteActivity.this,
                        SchemeManager.assembleScheme("xfq2c://order/detail", "id", mOrderId),
                        null);
                finish();
                break;
            case R.id.bt_finish:
                finish();
                break;
        }
    }
}
