/*
 * Shows one order's details and offers the actions that the order's state allows. onCreate reads
 * the order id from the launching URI and requests the detail. Only a status-0 reply stores the
 * bean, fills the views through initView and initBottomButton, and reveals the content, which
 * stays invisible until then. The stored bean is shared state: the left and right button handlers
 * and the contact, call and copy handlers all read it, and their listeners are attached only after
 * it loads. Button clicks are routed by order status to cancel, remind-shipment, logistics or
 * payment flows, and a one-second countdown for unpaid orders is cancelled in onDestroy.
 */
package com.calderen.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.OrderDetailGoodsAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.NewOrderCreateBean;
import com.calderen.beans.OrderDetailBean;
import com.calderen.beans.OrderGoodsDetailBean;
import com.calderen.beans.ViewLogisticsBean;
import com.calderen.dialog.CallPhoneDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;
import com.calderen.utils.BussinessUtils;
import com.calderen.utils.HandlerError;
import com.calderen.utils.QRCodeUtils;
import com.calderen.utils.SUtils;
import com.calderen.utils.ToastUtil;

/***
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate, which runs after
     * setContentView, so none of them can be used before that call.
     */
    @BindView(R.id.contact_layout)
    View layoutContact;
    @BindView(R.id.btn_contact_salesman)
    View btnContactSalesman;
    @BindView(R.id.btn_call_phone)
    View btnCallPhone;
    @BindView(R.id.invoice_layout)
    View layoutInvoice;
    @BindView(R.id.invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.receive_layout)
    View layoutReceive;
    @BindView(R.id.order_pay_no)
    TextView tvOrderPayNo;
    @BindView(R.id.order_pay_no_desc)
    View viewOrderPayNoDesc;
    @BindView(R.id.receive_user)
    TextView tvReceiveUser;
    @BindView(R.id.receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.pickup_layout)
    View layoutPickup;
    @BindView(R.id.order_pickup_code_layout)
    View layoutPickupCode;
    @BindView(R.id.order_pickup_code_img)
    ImageView imgPickupCode;
    @BindView(R.id.order_pickup_code_text)
    TextView tvPickupCode;
    @BindView(R.id.pickup_info)
    TextView tvPickupInfo;
    @BindView(R.id.pickup_address)
    TextView tvPickupAddress;
    @BindView(R.id.goods_layout)
    View layoutGoods;
    @BindView(R.id.goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.price_layout)
    View layoutPrice;
    @BindView(R.id.order_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.order_unpay_close_layout)
    View layoutUnpayClose;
    @BindView(R.id.order_unpay_close)
    TextView tvUnpayClose;
    @BindView(R.id.function_layout)
    View layoutFunction;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.order_vouchers)
    TextView orderVouchers;
    @BindView(R.id.order_status)
    TextView tvOrderStatus;
    @BindView(R.id.order_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.order_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.order_pay_model)
    TextView tvOrderPayModel;
    @BindView(R.id.order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.order_salesman)
    TextView tvOrderSalesman;
    @BindView(R.id.order_time)
    TextView tvOrderTime;
    @BindView(R.id.order_no)
    TextView tvOrderNo;
    @BindView(R.id.ll_order_pay_time)
    LinearLayout llOrderPayTime;
    @BindView(R.id.ll_order_pay_model)
    LinearLayout llOrderPayModel;
    @BindView(R.id.ll_order_pay_type)
    LinearLayout llOrderPayType;
    @BindView(R.id.ll_order_vouchers)
    LinearLayout llOrderVouchers;
    @BindView(R.id.linearlayout_content)
    LinearLayout rootLayout;
    @BindView(R.id.order_message_layout)
    View layoutOrderMessage;
    @BindView(R.id.order_message_paste)
    View btnMessagePaste;

    /**
     * Order id taken from the launching URI's "id" query parameter. It is sent with the detail
     * request and passed to the result screen after a cancel through cancelOrder.
     */
    private String mId;
    /**
     * Stays null until a detail request returns status 0. The click handlers dereference it, and
     * this is safe only because initView attaches their listeners after it is set.
     */
    private OrderDetailBean mOrderDetailBean;//查询到的订单详情
    /**
     * Countdown started only for unpaid orders with payMethod "1" and a valid unpayClose. It is
     * held here so onDestroy can stop it from writing to a finished screen.
     */
    private CountDownTimer mUnpayTimer;

    /**
     * The content view is set before super.onCreate, so the base class starts with the layout
     * already in place. The root layout is hidden until getOrderDetail succeeds, which keeps empty
     * fields off screen; on an error reply it stays hidden.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        rootLayout.setVisibility(View.INVISIBLE);
        setPageTitle("订单详情");
        initParam();
        getOrderDetail();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick callbacks from updating tvUnpayClose after the activity
        // is gone. Nulling the field marks the timer as released.
        if (mUnpayTimer != null) {
            mUnpayTimer.cancel();
            mUnpayTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化参数
     */
    private void initParam(){
        // The activity must be started with a data URI that carries an "id" query parameter,
        // because getData is read without a check here.
        Intent intent = getIntent();
        mId = intent.getData().getQueryParameter("id");
    }

    /**
     * 初始化界面数据
     */
    private void initView(){
        // Called only after a successful load. The null check still guards the whole method, so
        // nothing is bound and no listener is attached without an order.
        if(mOrderDetailBean != null){
            //收货信息
            if(mOrderDetailBean.getShippingModel() != null && mOrderDetailBean.getShippingModel() == 2){
                // Shipping model 2 shows the delivery block. The phone is wrapped in parentheses
                // only when non-empty, so a name "Li" with phone "123" reads "Li(123)", and with
                // no phone it reads just "Li".
                layoutReceive.setVisibility(View.VISIBLE);
                layoutPickup.setVisibility(View.GONE);
                String phone = StringUtils.isEmpty(mOrderDetailBean.getExpressPhone()) ? "" :
                        "("+mOrderDetailBean.getExpressPhone()+")";
                tvReceiveUser.setText(SUtils.parseEmpty(mOrderDetailBean.getExpressName()) + phone);
                tvReceiveAddress.setText(SUtils.parseEmpty(mOrderDetailBean.getExpressAddress()));
            } else if(mOrderDetailBean.getShippingModel() != null && mOrderDetailBean.getShippingModel() == 3){
                layoutReceive.setVisibility(View.GONE);
                layoutPickup.setVisibility(View.VISIBLE);
                String pickupTime = mOrderDetailBean.getPickupTime();
                String pick_info=mOrderDetailBean.getPickupShop()
                        + "(" + pickupTime + ")";
                // The black span covers only the pickup time inside the parentheses. For shop "AB"
                // and time "10:00", pick_info is "AB(10:00)" of length 9, and the span runs from 3
                // to 8, which is exactly "10:00".
                SpannableStringBuilder builder = new SpannableStringBuilder(pick_info);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
                builder.setSpan(blackSpan,mOrderDetailBean.getPickupShop().length() + 1,
                        pick_info.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPickupInfo.setText(SUtils.parseEmpty(builder));
                tvPickupAddress.setText(SUtils.parseEmpty(mOrderDetailBean.getPickupAddress()));
            } else {
                // Any shipping model other than 2 or 3, including null, hides both the delivery
                // and the pickup blocks.
                layoutReceive.setVisibility(View.GONE);
                layoutPickup.setVisibility(View.GONE);
            }
            // Status 3 renders the take-goods code as a 210×70 dp barcode plus its text. The text
            // is set after the image inside the same try, so if barcode generation throws, neither
            // is updated.
            if(mOrderDetailBean.getOrderStatus() == 3) {
                //取货码
                layoutPickupCode.setVisibility(View.VISIBLE);
                try {
                    imgPickupCode.setImageBitmap(QRCodeUtils.generateBarCode(mOrderDetailBean.getTakeGoodsCode(), (int) ViewUtil.dip2px(this, 210), (int) ViewUtil.dip2px(this, 70)));
                    tvPickupCode.setText(SUtils.parseEmpty(mOrderDetailBean.getTakeGoodsCode()));
                }catch (Exception e){

                }

            }
            //订单信息
            if (mOrderDetailBean.getHandleStatus() != null && "1".equals(mOrderDetailBean.getHandleStatus())) {
                // A handle status of "1" overrides the normal status label. initBottomButton
                // repeats this check and also hides both action buttons.
                tvOrderStatus.setText("待审核");
            } else {
                tvOrderStatus.setText(BussinessUtils.parseOrderStatus(mOrderDetailBean.getOrderStatus()));
            }
            tvOrderNo.setText(SUtils.parseEmpty(mOrderDetailBean.getOrderNo()));
            tvOrderTime.setText(SUtils.parseEmpty(mOrderDetailBean.getOrderTime()));
            tvOrderSalesman.setText(SUtils.parseEmpty(mOrderDetailBean.getServiceName()));
            tvOrderPayType.setText(SUtils.parseEmpty(mOrderDetailBean.getOrderNewType()));
            // The pay-number row is hidden only when payModel is set and is neither 2 nor 3. With
            // a null payModel the row stays visible, and the text is always set either way.
            if(mOrderDetailBean.getPayModel() != null && mOrderDetailBean.getPayModel() != 2 &&
                    mOrderDetailBean.getPayModel() != 3) {
                tvOrderPayNo.setVisibility(View.GONE);
                viewOrderPayNoDesc.setVisibility(View.GONE);
            }
            tvOrderPayNo.setText(SUtils.parseEmpty(mOrderDetailBean.getPayNo()));
            tvInvoiceName.setText(SUtils.parseEmpty(mOrderDetailBean.getInvoiceName()));
            // A null express price is shown as 0, so the line reads "+" followed by the formatted
            // zero amount instead of failing.
            int expressPriceInt = mOrderDetailBean.getExpressPrice() == null ? 0 :
                    mOrderDetailBean.getExpressPrice();
            tvOriginalPrice.setText(NumberUtils.formatMoneyWithSymbol(""
                    + mOrderDetailBean.getOriginalPrice()));
            tvExpressPrice.setText("+"
                    + NumberUtils.formatMoneyWithSymbol("" + expressPriceInt));
            String cardPrice=mOrderDetailBean.getCardPrice();
            // The voucher row appears only when cardPrice is non-null. Its amount is shown with a
            // leading "-" as a deduction from the total.
            if(cardPrice==null){
                llOrderVouchers.setVisibility(View.GONE);
            }else {
                llOrderVouchers.setVisibility(View.VISIBLE);
                orderVouchers.setText("-"
                        + NumberUtils.formatMoneyWithSymbol(mOrderDetailBean.getCardPrice()));
            }
            tvTotalPrice.setText(NumberUtils.formatMoneyWithSymbol(""
                    + mOrderDetailBean.getRealPay()));
            //商品详情放置
            if (mOrderDetailBean.getDetails() != null) {
                // The adapter receives the whole bean rather than just the details list. It is
                // created only when details is non-null, so an order without details leaves the
                // list empty.
                OrderDetailGoodsAdapter orderGoodsListAdapter = new OrderDetailGoodsAdapter(R.layout.item_order_detail_goods, mOrderDetailBean);
                rvGoodsList.setAdapter(orderGoodsListAdapter);
                rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
            }
            // Listeners are attached here, not in onCreate, so no handler that reads
            // mOrderDetailBean can fire before the order has loaded. The back button is wired
            // separately through @OnClick.
            btnMessagePaste.setOnClickListener(this);
            btnContactSalesman.setOnClickListener(this);
            btnCallPhone.setOnClickListener(this);
            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
            // The bottom buttons depend on the fields bound above and on the handle-status check,
            // so they are configured last.
            initBottomButton();
        }
    }

    /**
     * 初始化底部的操作按钮
     */
    private void initBottomButton(){
        // The cases set visibility and labels for the pay-model row, the pay-time row and the two
        // action buttons. dealLeftClick and dealRightClick switch on the same status, so a label
        // added or changed here needs a matching branch there.
        if(mOrderDetailBean != null){
            switch (mOrderDetailBean.getOrderStatus()){
                case 1://未付款:1
                    //订单待支付时，隐藏"付款模式"和"支付时间"
                    llOrderPayModel.setVisibility(View.GONE);
                    llOrderPayTime.setVisibility(View.GONE);
                    // The countdown is used only for payMethod "1". A null result from
                    // parseUnpayClose, meaning a missing or negative value, leaves the countdown
                    // row as it is and starts no timer.
                    if("1".equals(mOrderDetailBean.getPayMethod())){
                        String unpayClose = parseUnpayClose(mOrderDetailBean.getUnpayClose());
                        if(unpayClose != null){
                            layoutUnpayClose.setVisibility(View.VISIBLE);
                            tvUnpayClose.setText(unpayClose);
                            // unpayClose is in seconds, so it is scaled to milliseconds with a
                            // one-second tick. Each tick rounds the remaining time down to whole
                            // seconds and reformats it, so 3725 shows as "1时2分5秒" and then counts
                            // down.
                            mUnpayTimer = new CountDownTimer(mOrderDetailBean.getUnpayClose() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvUnpayClose.setText(parseUnpayClose((int) (millisUntilFinished / 1000)));
                                }

                                @Override
                                public void onFinish() {
                                }
                            }.start();
                        }
                        // These labels are what dealLeftClick and dealRightClick act on for status
                        // 1: the left button cancels and the right button opens the payment
                        // screen.
                        btnLeft.setVisibility(View.VISIBLE);
                        btnRight.setVisibility(View.VISIBLE);
                        btnLeft.setText("取消订单");
                        btnRight.setText("立即支付");
                    } else if("2".equals(mOrderDetailBean.getPayMethod())){
                        // For payMethod "2", only orders with shipping model 3 keep a cancel
                        // button. Any other shipping model hides both buttons.
                        if(mOrderDetailBean.getShippingModel() != null && mOrderDetailBean.getShippingModel() == 3){//自提
                            btnLeft.setVisibility(View.VISIBLE);
                            btnLeft.setText("取消订单");
                            btnRight.setVisibility(View.GONE);
                        } else {
                            btnLeft.setVisibility(View.GONE);
                            btnRight.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2://待发货
                    // The pay model and pay time are shown only for payMethod "1". Both buttons
                    // appear for every payMethod; the right one triggers remindShipment.
                    if("1".equals(mOrderDetailBean.getPayMethod())){
                        if(mOrderDetailBean.getPayModel() != null){
                            llOrderPayModel.setVisibility(View.VISIBLE);
                            tvOrderPayModel.setText(BussinessUtils.parsePayModel(mOrderDetailBean.getPayModel()));
                        } else {
                            llOrderPayModel.setVisibility(View.GONE);
                        }
                        llOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderPayTime.setText(SUtils.parseEmpty(mOrderDetailBean.getPayTime()));
                    } else if ("2".equals(SUtils.parseEmpty(mOrderDetailBean.getPayMethod()))) {
                        llOrderPayModel.setVisibility(View.GONE);
                        llOrderPayTime.setVisibility(View.GONE);
                    }
                    btnLeft.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    btnLeft.setText("取消订单");
                    btnRight.setText("提醒发货");
                    break;
                // Status 3 is also the state in which initView shows the pickup barcode. Only the
                // cancel button is offered, and dealLeftClick cancels through cancelOrder.
                case 3:
                    //显示付款模式，付款时间
                    if(mOrderDetailBean.getPayModel() != null){
                        llOrderPayModel.setVisibility(View.VISIBLE);
                        tvOrderPayModel.setText(BussinessUtils.parsePayModel(mOrderDetailBean.getPayModel()));
                    } else {
                        llOrderPayModel.setVisibility(View.GONE);
                    }
                    llOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText(SUtils.parseEmpty(mOrderDetailBean.getPayTime()));
                    btnRight.setVisibility(View.GONE);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("取消订单");
                    break;
                case 8:
                    //显示付款模式，付款时间
                    if(mOrderDetailBean.getPayModel() != null){
                        llOrderPayModel.setVisibility(View.VISIBLE);
                        tvOrderPayModel.setText(BussinessUtils.parsePayModel(mOrderDetailBean.getPayModel()));
                    } else {
                        llOrderPayModel.setVisibility(View.GONE);
                    }
                    llOrderPayTime.setVisibility(View.VISIBLE);
                    tvOrderPayTime.setText(SUtils.parseEmpty(mOrderDetailBean.getPayTime()));
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("取消订单");
                    btnRight.setVisibility(View.GONE);
                    break;
                // payMethod is passed through parseEmpty for "1" but compared directly for "2".
                // Either way the left button becomes the logistics lookup.
                case 4:
                    if("1".equals(SUtils.parseEmpty(mOrderDetailBean.getPayMethod()))){
                        if(mOrderDetailBean.getPayModel() != null){
                            llOrderPayModel.setVisibility(View.VISIBLE);
                            tvOrderPayModel.setText(BussinessUtils.parsePayModel(mOrderDetailBean.getPayModel()));
                        } else {
                            llOrderPayModel.setVisibility(View.GONE);
                        }
                        llOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderPayTime.setText(SUtils.parseEmpty(mOrderDetailBean.getPayTime()));
                    } else if ("2".equals(mOrderDetailBean.getPayMethod())) {
                        llOrderPayModel.setVisibility(View.GONE);
                        llOrderPayTime.setVisibility(View.GONE);
                    }
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("查看物流");
                    btnRight.setVisibility(View.GONE);
                    break;
                case 5:
                    //显示付款模式，付款时间
                    if(mOrderDetailBean.getPayModel() != null){
                        llOrderPayModel.setVisibility(View.VISIBLE);
                        tvOrderPayModel.setText(BussinessUtils.parsePayModel(mOrderDetailBean.getPayModel()));
                    } else {
                        llOrderPayModel.setVisibility(View.GONE);
                    }
                    llOrderPayTime.setVisibility(View.VISIBLE);
                    // Unlike the other cases, the pay time is set without parseEmpty. The
                    // logistics button appears only for shipping model 2.
                    tvOrderPayTime.setText(mOrderDetailBean.getPayTime());
                    if(mOrderDetailBean.getShippingModel() != null && mOrderDetailBean.getShippingModel() == 2){//快递
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("查看物流");
                    } else {
                        btnLeft.setVisibility(View.GONE);
                    }
                    btnRight.setVisibility(View.GONE);
                    break;
                // Both buttons are always hidden for status 6. A payStatus of "0" shows the
                // order-type row instead of the payment rows, except for shipping model 2, where a
                // payModel of 4 or null hides it.
                case 6:
                    btnLeft.setVisibility(View.GONE);
                    btnRight.setVisibility(View.GONE);
                    if("0".equals(mOrderDetailBean.getPayStatus())) {
                        //显示下单类型
                        if (mOrderDetailBean.getShippingModel() != null && mOrderDetailBean.getShippingModel() == 2) {//快递
                            if (mOrderDetailBean.getPayModel() != null) {
                                if (mOrderDetailBean.getPayModel() == 4) {
                                    llOrderPayType.setVisibility(View.GONE);
                                } else {
                                    llOrderPayType.setVisibility(View.VISIBLE);
                                    tvOrderPayType.setText(SUtils.parseEmpty(mOrderDetailBean.getOrderNewType()));
                                }
                            } else {
                                llOrderPayType.setVisibility(View.GONE);
                            }
                        } else {
                            llOrderPayType.setVisibility(View.VISIBLE);
                            tvOrderPayType.setText(SUtils.parseEmpty(mOrderDetailBean.getOrderNewType()));
                        }
                        llOrderPayModel.setVisibility(View.GONE);
                        llOrderPayTime.setVisibility(View.GONE);
                    } else {
                        //显示付款模式，付款时间
                        if(mOrderDetailBean.getPayModel() != null){
                            llOrderPayModel.setVisibility(View.VISIBLE);
                            tvOrderPayModel.setText(BussinessUtils.parsePayModel(mOrderDetailBean.getPayModel()));
                        } else {
                            llOrderPayModel.setVisibility(View.GONE);
                        }
                        llOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderPayTime.setText(SUtils.parseEmpty(mOrderDetailBean.getPayTime()));
                    }
                    break;
                // Status 9 hides the payment rows and always labels the left button "查看物流".
                // dealLeftClick checks that label before it requests logistics.
                case 9:
                    //隐藏付款模式和付款时间
                    llOrderPayModel.setVisibility(View.GONE);
                    llOrderPayTime.setVisibility(View.GONE);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("查看物流");
                    btnRight.setVisibility(View.GONE);
                    break;
                // Any status not listed hides the whole function bar, not just the two buttons.
                default:
                    layoutFunction.setVisibility(View.GONE);
                    break;
            }

            // The left button is hidden when its label is "申请退货" and cancelStatus is anything
            // other than "1". getCancelStatus is dereferenced directly here.
            if(!mOrderDetailBean.getCancelStatus().equals("1")) {
                if (btnLeft.getText().toString().equals("申请退货")) {
                    btnLeft.setVisibility(View.GONE);
                }
            }


            // This runs after the switch, so an order with handle status "1" has both buttons
            // hidden whatever its order status set.
            if("1".equals(mOrderDetailBean.getHandleStatus())){
                tvOrderStatus.setText("待审核");
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理左边按钮的点击
     */
    private void dealLeftClick(){
        // The second argument to showAttentionDialog chooses the close flow. Type 1 runs
        // cancelOrder, which opens SubmitResultsActivity; type 2 runs cancelOrderNoAudited, which
        // shows a toast and finishes.
        switch (mOrderDetailBean.getOrderStatus()){
            case 1:
                showAttentionDialog("确认取消订单",2);
                break;
            case 2:
                // For status 2, payMethod "2" takes the type-2 close path, and every other
                // payMethod takes type 1.
                if("2".equals(mOrderDetailBean.getPayMethod())){
                    showAttentionDialog("确认取消订单", 2);
                } else {
                    showAttentionDialog("确认取消订单",1);
                }
                break;
            case 3:
                showAttentionDialog("确认取消订单",1);
                break;
            case 4:
            case 5:
                getLogisticsinfo();
                break;
            case 6:
                break;
            case 8:
                showAttentionDialog("确认取消订单", 1);
                break;
            case 9:
                // The label is checked so that a logistics request is sent only when the button is
                // showing the logistics action.
                if("查看物流".equals(btnLeft.getText().toString())){
                    getLogisticsinfo();
                }
                break;
            // An unknown status hides the function bar here as well, the same as in
            // initBottomButton.
            default:
                layoutFunction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 处理右边按钮的点击
     */
    private void dealRightClick(){
        switch (mOrderDetailBean.getOrderStatus()){
            case 1:
                // If the button is not labelled "提醒发货", status 1 means payment. A
                // NewOrderCreateBean is built from this order and the payment screen is opened
                // with it.
                if("提醒发货".equals(btnRight.getText().toString())) {
                    remindShipment();
                } else {
                    NewOrderCreateBean mOrderCreateBean = new NewOrderCreateBean();
                    // realPay and id come from the bean and are parsed as numbers here. A value
                    // that is not a plain integer string throws and stops the payment navigation.
                    mOrderCreateBean.setRealPay(Integer.valueOf(mOrderDetailBean.getRealPay()));
                    mOrderCreateBean.setId(Long.parseLong(mOrderDetailBean.getId()));
                    mOrderCreateBean.setUnpayClose(mOrderDetailBean.getUnpayClose());

                    if (mOrderDetailBean.getDetails() != null) {
                        // Goods names are joined one per line, and the trailing newline is
                        // removed. For goods "Tea" and "Cup" the product name becomes "Tea\nCup".
                        StringBuffer buffer = new StringBuffer();
                        for(OrderGoodsDetailBean item : mOrderDetailBean.getDetails()){
                            buffer.append(item.getGoodsName());
                            buffer.append("\n");
                        }
                        if(buffer.toString().endsWith("\n")){
                            buffer.deleteCharAt(buffer.length() - 1);
                        }
                        mOrderCreateBean.setProdName(buffer.toString());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("com.calderen.toc.lib.base.data", mOrderCreateBean);
                    bundle.putString("PayWay", "1");
                    // The shipping model is unboxed into an int extra here, so it must be non-null
                    // for this call.
                    bundle.putInt("INTENT_EXTRA_ARG1", mOrderDetailBean.getShippingModel());
                    // The payment screen is started with request code 2004. onActivityResult
                    // finishes this screen when that request returns RESULT_OK.
                    SchemeManager.getInstance().naviActivityForResult(this,
                            SchemeManager.assembleScheme("xfq2c://order/created", "id", mOrderDetailBean.getId()),
                            bundle, 2004);
                }
                break;
            case 2:
                remindShipment();
                break;
            // These statuses deliberately do nothing, because initBottomButton hides the right
            // button for all of them.
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
                break;
            default:
                layoutFunction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 解析取消时间的显示
     */
    private String parseUnpayClose(Integer unpayClose){
        // Null or negative input returns null, and callers use that to skip showing a countdown.
        // Hours and minutes appear only when they are non-zero, while seconds always appear.
        String result = null;
        if(unpayClose != null && unpayClose >= 0){
            StringBuilder builder = new StringBuilder();
            // Worked case: 3725 becomes "1时" with 125 left, then "2分" with 5 left, then "5秒". 3600
            // becomes "1时0秒" because the minutes step is skipped, and 0 gives "0秒".
            if(unpayClose >= 3600){
                builder.append(unpayClose / 3600).append("时");
                unpayClose = unpayClose % 3600;
            }
            if(unpayClose >= 60){
                builder.append(unpayClose / 60).append("分");
                unpayClose = unpayClose %60;
            }
            builder.append(unpayClose).append("秒");
            result = builder.toString();
        }
        return result;
    }

    /**
     * 请求订单详情数据
     */
    private void getOrderDetail(){
        // The progress bar is dismissed on both the success and the failure callback, so it never
        // stays up after the request ends.
        showProgressBar("请求数据中");
        APIRequest.getOrderDetail(mId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String result) {
                dismissProgressBar();
                // A TypeToken is needed so Gson can deserialize the generic body as
                // OrderDetailBean rather than as a raw map.
                BasicResult<OrderDetailBean> orderDetail = GsonUtils.getGson().fromJson(result,
                        new TypeToken<BasicResult<OrderDetailBean>>(){}.getType());
                switch (orderDetail.getStatus()){
                    case 0:
                        // Setting the bean before initView is required, because initView and every
                        // later handler read it.
                        mOrderDetailBean = orderDetail.getBody();
                        initView();
                        rootLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any non-zero status is passed to HandlerError with the server message.
                        // The content stays invisible and the bean stays null.
                        HandlerError.handleErrCode(OrderDetailActivity.this, orderDetail.getStatus(), orderDetail.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                dismissProgressBar();
                // A transport failure only shows a toast. The content stays hidden and there is no
                // automatic retry.
                ToastUtil.showLongToast(OrderDetailActivity.this, R.string.error_new_hint);
            }
        });
    }

    private String getOrderMessage() {
        StringBuilder builder = new StringBuilder();
        // Returns an empty string when no order has loaded. In practice the copy button's listener
        // is attached only after loading.
        if (mOrderDetailBean == null)
        {
            return "";
        }
        // The clipboard text has seven labelled lines: number, time, guide (org name and operator
        // name separated by a space), type, pay model, pay time and pay serial. A null pay time or
        // pay serial becomes an empty value.
        builder.append("订单编号：").append(mOrderDetailBean.getOrderNo())
                .append("\n").append("下单时间：")
                .append(SUtils.parseEmpty(mOrderDetailBean.getOrderTime()))
                .append("\n").append("服务导购：").append(SUtils.parseEmpty(mOrderDetailBean.getOrgName())
                        + " " + SUtils.parseEmpty(mOrderDetailBean.getOperName()))
                .append("\n").append("订单类型：").append(SUtils.parseEmpty(mOrderDetailBean.getOrderNewType()));
        builder.append("\n").append("支付方式：")
                .append(BussinessUtils.parsePayModel(mOrderDetailBean.getPayModel()))
                .append("\n").append("支付时间：").append(mOrderDetailBean.getPayTime() == null ? "" : mOrderDetailBean.getPayTime())
                .append("\n").append("支付流水：").append(mOrderDetailBean.getPayNo() == null ? "" : mOrderDetailBean.getPayNo());
        return builder.toString();
    }
    @OnClick({R.id.btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_contact_salesman:
                // Opens the chat screen through a scheme URI that carries the operator id as its
                // "id" parameter.
                SchemeManager.getInstance().naviActivity(this,
                        SchemeManager.assembleScheme("xfq2c://chat/guide",
                                "id", mOrderDetailBean.getOperId()), null);
                break;
            case R.id.btn_call_phone:
                // The confirm dialog appears only when a service phone exists. Choosing "是" dials
                // it through APPUtil, and choosing "否" just dismisses the dialog.
                if(!StringUtils.isEmpty(mOrderDetailBean.getServicePhone())){
                    new AlertDialog.Builder(OrderDetailActivity.this)
                            .setTitle("确认拔打电话"+mOrderDetailBean.getServicePhone()+"吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    APPUtil.callPhone(mOrderDetailBean.getServicePhone());
                                }
                            }).setNegativeButton("否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.order_message_paste:
                // Uses the android.text ClipboardManager, whose setText replaces the clipboard
                // contents with the summary built by getOrderMessage.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置文本内容
                cmb.setText(getOrderMessage());
                ToastUtil.showLongToast(OrderDetailActivity.this, "已经复制到粘贴版");
                break;
            case R.id.btn_left:
                dealLeftClick();
                break;
            case R.id.btn_right:
                dealRightClick();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 2004, the payment screen started in dealRightClick, closes
        // this activity. Other results leave it open.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 2004:
                    finish();
                    break;
            }
        }
    }

    /***
     * 查询物流
     */
    private void getLogisticsinfo() {
        // The reply is parsed straight into ViewLogisticsBean. A status-0 reply with a null body
        // shows a toast instead of opening the logistics screen.
        APIRequest.getLogistics(mOrderDetailBean.getId(), new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String result) {
                ViewLogisticsBean logisticsBean = GsonUtils.getGson().fromJson(result, ViewLogisticsBean.class);
                switch (logisticsBean.getStatus()) {
                    case 0:
                        if(logisticsBean.getBody() == null){
                            ToastUtil.show500Toast(OrderDetailActivity.this, "暂无物流信息");
                        } else{
                            Intent intent = new Intent(OrderDetailActivity.this, ViewLogisticsActivity.class);
                            // The whole parsed bean is passed as the "ViewLogistics" extra for
                            // ViewLogisticsActivity to read.
                            intent.putExtra("ViewLogistics", logisticsBean);
                            startActivity(intent);
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(OrderDetailActivity.this, logisticsBean.getStatus(), logisticsBean.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                // Transport errors go to HandlerError's Volley handler. No progress bar is shown
                // for this request, so there is nothing to dismiss.
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    /**
     * 待审核关闭订单
     */
    private void cancelOrderNoAudited() {
        // Sends the same close request as cancelOrder, with the order id and payMethod. The only
        // difference is the result: here success shows a toast and finishes, without the result
        // screen.
        APIRequest.closeOrder(mOrderDetailBean.getId(), mOrderDetailBean.getPayMethod(),
                new ApiRequestCallback() {

                    @Override
                    public void callbackSuccess(String result) {
                        BasicResult basicResult = GsonUtils.getGson().fromJson(result, BasicResult.class);
                        switch (basicResult.getStatus()) {
                            case 0:
                                ToastUtil.showLongToast(OrderDetailActivity.this, "关闭订单成功");
                                OrderDetailActivity.this.finish();
                                break;
                            default:
                                // A failure message is prefixed with "关闭订单失败，" before the server
                                // message is passed to HandlerError.
                                HandlerError.handleErrCode(OrderDetailActivity.this, basicResult.getStatus(), "关闭订单失败，" + basicResult.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void callbackFail(VolleyError error) {
                        HandlerError.handleVolleyErrCode(error);
                    }

                });

    }

    //关闭订单提示框
    private void showAttentionDialog(String msg, final int type) {
        // The message gets a full-width question mark appended. type selects the close flow, where
        // 1 means cancelOrder and 2 means cancelOrderNoAudited.
        final CallPhoneDialog dialog = new CallPhoneDialog(this);
        dialog.setMessage(msg + "？");
        // The parameter is copied into a local so the anonymous listener can read it. Any value
        // other than 1 or 2 just closes the dialog.
        int status = type;
        dialog.setYesOnclickListener("确定", new CallPhoneDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is dismissed before the request starts, so it is already gone
                // whatever the outcome of the close call.
                dialog.dismiss();
                switch (status) {
                    case 1:
                        cancelOrder();
                        break;
                    case 2:
                        cancelOrderNoAudited();
                        break;
                    default:
                        break;
                }

            }
        });
        dialog.setNoOnclickListener("取消", new CallPhoneDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /***
     * 关闭订单
     */
    private void cancelOrder() {
        // On success this opens SubmitResultsActivity with the order id and finishes. Starting the
        // result screen before finish keeps the user inside the order flow.
        APIRequest.closeOrder(mOrderDetailBean.getId(), mOrderDetailBean.getPayMethod(),
                new ApiRequestCallback() {

                    @Override
                    public void callbackSuccess(String result) {
                        BasicResult basicResult = GsonUtils.getGson().fromJson(result, BasicResult.class);
                        switch (basicResult.getStatus()) {
                            case 0:
                                Intent intent = new Intent(OrderDetailActivity.this, SubmitResultsActivity.class);
                                intent.putExtra("id", mId);
                                startActivity(intent);
                                OrderDetailActivity.this.finish();
                                break;
                            default:
                                // Failures reuse the same "关闭订单失败，" prefix as
                                // cancelOrderNoAudited, so both flows show the same message to the
                                // user.
                                HandlerError.handleErrCode(OrderDetailActivity.this, basicResult.getStatus(), "关闭订单失败，" + basicResult.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void callbackFail(VolleyError error) {
                        HandlerError.handleVolleyErrCode(error);
                    }

                });
    }

    /**
     * 催促发货
     */
    private void remindShipment() {
        // Reachable from the status-2 right button and from the status-1 right button when it is
        // labelled "提醒发货". A status-0 reply only shows a confirmation toast, and the screen is not
        // refreshed.
        APIRequest.remindDeliverOrder(mOrderDetailBean.getId(),new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String result) {
                BasicResult basicResult = GsonUtils.getGson().fromJson(result, BasicResult.class);
                switch (basicResult.getStatus()) {
                    case 0:
                        ToastUtil.showLongToast(OrderDetailActivity.this, "亲，已帮您催促发货了，请耐心等待");
                        break;
                    default:
                        // A non-zero status shows the server message through HandlerError
                        // unchanged, without the prefix used by the close flows.
                        HandlerError.handleErrCode(OrderDetailActivity.this, basicResult.getStatus(), basicResult.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }
}
