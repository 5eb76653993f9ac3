/*
 * Shows an order's final price and a countdown until the unpaid order closes, then takes payment
 * by cash or by Alipay. The intent must carry a data URI with an "id" query parameter and extras
 * holding the order bean, "PayWay" and "INTENT_EXTRA_ARG1". A cash payment goes through
 * cashOrderFinish with the activity itself as callback. An Alipay payment first fetches a pay URL,
 * then runs the SDK on a worker thread and hands the result back to the main thread through
 * mHandler. A reported success is confirmed with querypayresult before chargeSuccess opens the
 * completion page. onStop cancels the timer and onRestart rebuilds it from the stored deadline.
 */
package com.calderen.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.beans.AlipayInfoBean;
import com.calderen.beans.AuthResult;
import com.calderen.beans.NewOrderCreateBean;
import com.calderen.beans.PayResult;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BaseRequestBean;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;

import java.util.Map;

public class CashierActivity extends BaseActivity implements ApiRequestCallback {
    private static final String TAG = CashierActivity.class.getSimpleName();
    @BindView(R.id.tv_order_final_price)
    TextView tvOrderFinalPrice;
    @BindView(R.id.rg_payway_select)
    RadioGroup rgPaywaySelect;
    CountDownTimer countDownTimer;
    /**
     * Deadline on the elapsedRealtime clock, which changes to the wall clock do not move. Zero
     * means it is not set yet. The value is kept across onStop and onRestart so the countdown
     * resumes instead of starting over.
     */
    long countDownDeadline;
    @BindView(R.id.tv_charge_count_down)
    TextView tvChargeCountDown;
    NewOrderCreateBean mNewOrderCreateBean;
    /**
     * Taken from the URI; cashOrderFinish and the completion page use this id, while the Alipay
     * calls use mNewOrderCreateBean.getId().
     */
    String mOrderId;
    @BindView(R.id.rb_pay_way_cash)
    RadioButton rbPayWayCash;
    /*支付方式*/
    String payWay;
    /*商品类型，为3时不可现金支付*/
    int shippingModel=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        // getData() must be non-null here, and getExtras() must be non-null on the next line, or
        // onCreate throws.
        mOrderId = getIntent().getData().getQueryParameter("id");
        Bundle bundle = getIntent().getExtras();
        mNewOrderCreateBean = (NewOrderCreateBean) bundle.getSerializable("com.calderen.toc.lib.base.data");
        payWay=bundle.getString("PayWay");
        // getInt returns 0 when the key is absent, so the -1 initializer never survives onCreate;
        // only the value 3 hides the cash option.
        shippingModel=bundle.getInt("INTENT_EXTRA_ARG1");

        if(shippingModel==3){
            rbPayWayCash.setVisibility(View.GONE);
        }
        setPageTitle(R.string.txt_title_cashier);

        bindData();
    }

    private void bindData() {

        final String format = getString(R.string.txt_payway_count_down);
        // getUnpayClose is in seconds and the timer takes milliseconds. For example, 1800 sets a
        // deadline 30 minutes ahead; each start (also from onRestart) counts down what is left,
        // one tick per second.
        if (countDownDeadline == 0)
            countDownDeadline = SystemClock.elapsedRealtime() + mNewOrderCreateBean.getUnpayClose() * 1000;
        // The duration is whatever is left before the deadline, so on restart the remaining time
        // is counted and not the full getUnpayClose. onFinish is empty, so the label keeps its
        // last text.
        countDownTimer = new CountDownTimer(countDownDeadline - SystemClock.elapsedRealtime(), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division. For 3725000 ms:
                // allSec 3725, hour 1, 3725 % 3600 = 125 gives minutes 2 and sec 5, so the format
                // gets (1, 2, 5).
                int allSec = (int) millisUntilFinished / 1000;
                int hour = allSec / (60 * 60);
                int minutes = ((allSec % (60 * 60)) / 60);
                int sec = (allSec % (60 * 60)) % 60;
                tvChargeCountDown.setText(String.format(format, hour, minutes, sec));
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();

        // Price is set on every bindData call, including each onRestart.
        tvOrderFinalPrice.setText(NumberUtils.formatMoneyWithSymbol(mNewOrderCreateBean.getRealPay()));
    }

    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.btn_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // If no button is checked, or the checked one has another id, submit does nothing.
                switch (rgPaywaySelect.getCheckedRadioButtonId()) {
                    case R.id.rb_pay_way_cash:
                        // Passing this routes the response to the activity's own callbackSuccess
                        // and callbackFail below.
                        APIRequest.cashOrderFinish(mOrderId, CashierActivity.this);
                        break;
                    case R.id.rb_pay_way_alipay:

                        APIRequest.getAlipayUrl(String.valueOf(mNewOrderCreateBean.getId()), new ApiRequestCallback() {
                            @Override
                            public void callbackSuccess(String json) {
                                final BasicResult<AlipayInfoBean> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<AlipayInfoBean>>() {
                                }.getType());
                                // Status 0 means the pay URL came back; any other status goes to
                                // HandlerError with the server message.
                                switch (data.getStatus()) {
                                    case 0://成功
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // payV2 is called on the worker thread started below
                                                // and its result map is posted to mHandler. The
                                                // toasts and navigation that follow therefore run on
                                                // the main thread.
                                                PayTask alipay = new PayTask(CashierActivity.this);
                                                Map<String, String> result = alipay.payV2(data.getBody().url, true);
                                                CalderenLog.i("msp", result.toString());

                                                Message msg = new Message();
                                                // The what code must match the SDK_PAY_FLAG case in
                                                // mHandler.
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };

                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                        break;
                                    default:
                                        HandlerError.handleErrCode(CashierActivity.this, data.getStatus(), data.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void callbackFail(VolleyError volleyError) {
                                HandlerError.handleVolleyErrCode(volleyError);
                            }
                        });

                        break;
                }
                break;
            case R.id.btn_tv_right:
                SchemeManager.getInstance().naviActivity(this, "xfq2c://user/order_list", null);
                break;
        }
    }

    /**
     * Message codes that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The order is completed only after querypayresult gets status 0 from the
                        // server; a failed status only shows a toast and leaves the user here.
                        Toast.makeText(CashierActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        querypayresult();
                    } else {
                        Toast.makeText(CashierActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(CashierActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(CashierActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void callbackSuccess(String json) {
        final BasicResult<Object> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<Object>>() {
        }.getType());
        switch (data.getStatus()) {
            case 0://成功
                chargeSuccess();
                break;
            default:
                HandlerError.handleErrCode(CashierActivity.this, data.getStatus(), data.getMessage());
                break;
        }
    }

    @Override
    public void callbackFail(VolleyError volleyError) {
        HandlerError.handleVolleyErrCode(volleyError);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void chargeSuccess() {
        // Stores the checked radio button's view id as the pay way. The original "PayWay" string
        // from the intent is forwarded separately.
        mNewOrderCreateBean.setPayWay(rgPaywaySelect.getCheckedRadioButtonId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.calderen.toc.lib.base.data", mNewOrderCreateBean);
        bundle.putString("PayWay",payWay);
        SchemeManager.getInstance().naviActivity(this, SchemeManager.assembleScheme("xfq2c://order/complete", "id", mOrderId), bundle);
        // RESULT_OK tells the caller the payment finished before this page closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // countDownDeadline is already non-zero, so bindData reuses it and creates a fresh timer
        // for the remaining time.
        bindData();
    }

    private void querypayresult() {
        // The progress bar stays up until one of the two callbacks below dismisses it.
        showProgressBar("刷新中...");
        APIRequest.getQueryPayResult(String.valueOf(mNewOrderCreateBean.getId()), new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                final BasicResult<BaseRequestBean> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<BaseRequestBean>>() {
                }.getType());
                // Dismissed before branching so that both the success and the error outcome clear
                // it.
                dismissProgressBar();
                switch (data.getStatus()) {
                    case 0://成功
                        chargeSuccess();
                        break;
                    default:
                        HandlerError.handleErrCode(CashierActivity.this, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                dismissProgressBar();
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }
}
