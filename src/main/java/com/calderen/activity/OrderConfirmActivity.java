/*
 * Prices and submits an order, either for one product bought directly or for the cart's selected
 * items. onCreate picks the entry mode from the intent extras. fillProdData then draws the product
 * summary, builds goodsIds, totalPrice and subPrice, and asks for the shipping fee; only after
 * that does initRequestBean fill the order request and query coupons with those ids and totals.
 * Delivery, invoice and coupon choices return through onActivityResult under request codes 2002,
 * 2001 and 2003 and are written into mBaseRequestBean, and setPrice recomputes the payable total.
 * Submitting needs a chosen delivery and ends on either a success page or the payment screen.
 */
package com.calderen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.beans.CardTicketBean;
import com.calderen.beans.CheckGoodsUserCard;
import com.calderen.beans.CustomerDeliverAddr;
import com.calderen.beans.Details;
import com.calderen.beans.ExpressPrice;
import com.calderen.beans.GetOfferMoney;
import com.calderen.beans.NewOrderCreateBean;
import com.calderen.beans.NewOrderRequestBean;
import com.calderen.beans.PayModelBean;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.db.beans.CartBean;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.dialog.ConfirmCancelDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BaseRequestBean;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.btn_submit)TextView btnSubmit;
    @BindView(R.id.flyt_prod_desc)FrameLayout flytProdDesc;
    @BindView(R.id.rlyt_deliver_info)RelativeLayout llytDeliverInfo;
    @BindView(R.id.rl_custom_name)RelativeLayout rlCustomName;
    @BindView(R.id.rl_order_confirm_vouchers_offset)RelativeLayout rlOrderConfirmVouchersOffset;
    @BindView(R.id.rlyt_invoice_info)RelativeLayout rlytInvoiceInfo;
    @BindView(R.id.tv_custom_address)TextView tvCustomAddress;
    @BindView(R.id.tv_custom_coupon)TextView tvCustomCoupon;
    @BindView(R.id.tv_custom_invoice_title)TextView tvCustomInvoiceTitle;
    @BindView(R.id.tv_custom_name)TextView tvCustomName;
    @BindView(R.id.tv_custom_name_mobile)TextView tvCustomNameMobile;
    @BindView(R.id.tv_custom_phone)TextView tvCustomPhone;
    @BindView(R.id.tv_custom_pick_time)TextView tvCustomPickTime;
    @BindView(R.id.tv_deliver_pay_way)TextView tvDeliverPayWay;
    @BindView(R.id.tv_deliver_way)TextView tvDeliverWay;
    @BindView(R.id.tv_order_confirm_delivery_price)TextView tvOrderConfirmDeliveryPrice;//快递费
    @BindView(R.id.tv_order_confirm_prod_all_price)TextView tvOrderConfirmProdAllPrice;
    @BindView(R.id.tv_order_confirm_promotion_sub)TextView tvOrderConfirmPromotionSub;
    @BindView(R.id.tv_order_confirm_select_delivery)TextView tvOrderConfirmSelectDelivery;
    @BindView(R.id.tv_order_confirm_total_price)TextView tvOrderConfirmTotalPrice;
    @BindView(R.id.tv_order_confirm_vouchers_offset)TextView tvOrderConfirmVouchersOffset;

    private List<CartBean> mData;//购物车商品
    private ProdDetailBeans mProdDetailBeans;//立即购买的商品
    /**
     * Order request sent on submit. It is built in initRequestBean and then amended by the
     * invoice, delivery, coupon and pay-way choices before tocAppCreateOrder is called.
     */
    private BaseRequestBean mBaseRequestBean;
    private GetOfferMoney getOfferMoney;//优惠券需要的参数
    /**
     * Coupon picked on the coupon screen. While it is null, no cardEntityId is put on the request.
     */
    private CardTicketBean mCardTicketBean;
    private int mDifferentEnter; // 1 表示立即购买 2表示购物车
    private int immediatelyNum = 0;//当前购买数量
    /**
     * -1 is the no-coupon marker: setPrice subtracts this amount only when it is not -1, and the
     * coupon screen result falls back to -1 when it sends no amount.
     */
    private int coupPriceTotalPrice = -1;//优惠券总金额
    private boolean isCheckTrue = false;//优惠券检测是否返回正常
    /**
     * Shipping fee from the express price request; it stays 0 if that request fails or returns an
     * error status.
     */
    private int expressPrice=0;
    /**
     * totalPrice sums price times quantity over the items, and subPrice sums promPrice times
     * quantity. fillProdData fills both, and setPrice and the coupon query read them.
     */
    private long totalPrice=0,subPrice=0;
    /**
     * Comma-separated goodsId list shared by the shipping fee request, the coupon query and the
     * coupon screen; it is filled by fillProdData.
     */
    StringBuffer  goodsIds=new StringBuffer();

    /**
     * Pickup choices from the delivery screen. servicePersonId and guideId are kept off the
     * request when they are null or equal to "skip".
     */
    private String servicePersonId = null;
    private String guideId = null;
    private String storeId;

    private PayModelBean goodsPayModelBean ; //商户被选中商品允许的支付方式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);

        Intent intent = getIntent();
        mProdDetailBeans = (ProdDetailBeans) intent.getSerializableExtra("immediatelyBuy");
        immediatelyNum = intent.getIntExtra("num",0);

        // A non-zero "num" extra marks a direct purchase of the serialized "immediatelyBuy"
        // product. Without that extra, the screen works on the cart rows the cart store reports as
        // selected.
        if (immediatelyNum != 0) {
            mDifferentEnter = 1;
        } else {
            mData = CartBeanUtil.getInstance().getSelectCartInfo();
            mDifferentEnter = 2;
        }

        setPageTitle(R.string.txt_title_order_confirm);
        bindData();
    }

    private void bindData() {
        if (mDifferentEnter == 1) {
            if (immediatelyNum == 0) {
                finish();
            }
        } else {
            if (mData.isEmpty()) {
                finish();
            }
        }

        // fillProdData must run before initRequestBean, because it fills goodsIds and totalPrice,
        // which checkGoodsUserCard sends with the coupon query at the end of initRequestBean.
        fillProdData();
        initRequestBean();

    }

    /**
     * 初始化请求批量创建订单参数
     */
    private void initRequestBean() {
        mBaseRequestBean = new BaseRequestBean();
        // The invoice defaults to the personal title, the same default the invoice screen result
        // falls back to.
        mBaseRequestBean.invoiceName = getString(R.string.txt_invoice_people);
        mBaseRequestBean.details = new ArrayList<>();
        getOfferMoney=new GetOfferMoney();
        getOfferMoney.details=new ArrayList<>();
        // getOfferMoney.details and mBaseRequestBean.details each get one entry per item, with the
        // same onlineId and quantity. The first list feeds the coupon query and the coupon screen;
        // the second feeds order creation.
        if (mDifferentEnter == 1){
            Details mdetails=new Details();
            mdetails.proNum=immediatelyNum;
            mdetails.onlineId=mProdDetailBeans.onlineId;
            getOfferMoney.details.add(mdetails);
            NewOrderRequestBean prodDetailBeans = new NewOrderRequestBean();
            prodDetailBeans.onlineId = mProdDetailBeans.onlineId;
            prodDetailBeans.proNum = immediatelyNum;
            mBaseRequestBean.details.add(prodDetailBeans);
        } else {
            for (CartBean cartBean : mData) {
                Details mdetails=new Details();
                mdetails.proNum=cartBean.getNum();
                // Cart rows keep the online id as a string, so it is parsed to a long here; a
                // non-numeric id throws NumberFormatException.
                mdetails.onlineId=Long.parseLong(cartBean.getProdOnlineId());
                getOfferMoney.details.add(mdetails);
                NewOrderRequestBean prodDetailBeans = new NewOrderRequestBean();
                prodDetailBeans.onlineId = Long.parseLong(cartBean.getProdOnlineId());
                prodDetailBeans.proNum = cartBean.getNum();
                mBaseRequestBean.details.add(prodDetailBeans);
            }
        }
        // Coupon availability is queried as soon as the request items exist.
        checkGoodsUserCard();
    }

    private void fillProdData() {
        // Clearing the container first keeps a single summary view in it.
        flytProdDesc.removeAllViews();

        int size;
        if (mDifferentEnter == 1) {
            size = 1;
        } else {
            size = mData.size();
        }

        // One item gets the detailed row with image, name, spec, unit price, quantity and gift.
        // Two or more items get the compact row with thumbnails and a total count.
        if (size == 1) {//单个商品
            View view = View.inflate(this, R.layout.view_purchse_info, null);
            SingleProdViewHolder singleProdViewHolder = new SingleProdViewHolder(view);

            if (mDifferentEnter == 1) {
                ProdDetailBeans prodDetailBeans  = mProdDetailBeans;
                singleProdViewHolder.tvProdNum.setText("x" + immediatelyNum);
                Glide.with(this).load(prodDetailBeans.imgUrl).dontAnimate().centerCrop().into(singleProdViewHolder.ivProdIcon);
                singleProdViewHolder.tvProdName.setText(prodDetailBeans.goodsName);
                singleProdViewHolder.tvProdDesc.setText(prodDetailBeans.specs);
                singleProdViewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(prodDetailBeans.salePrice.intValue()));
                singleProdViewHolder.tvProdNum.setVisibility(View.VISIBLE);
                this.showGift(singleProdViewHolder,prodDetailBeans);

                goodsIds.append(prodDetailBeans.goodsId);
                // For a direct purchase, totalPrice is the unit salePrice times the quantity, and
                // subPrice is promPrice times the quantity. For example, salePrice 1500 with
                // quantity 2 gives 3000.
                totalPrice= new BigDecimal(prodDetailBeans.salePrice.intValue()).multiply(new BigDecimal(immediatelyNum)).intValue();
                flytProdDesc.addView(view);
                subPrice=prodDetailBeans.promPrice *immediatelyNum;
            } else {
                CartBean cartBean = mData.get(0);
                ProdDetailBeans prodDetailBeans =GsonUtils.getGson().fromJson( cartBean.getProd(), ProdDetailBeans.class);
                singleProdViewHolder.tvProdNum.setText("x" + cartBean.getNum());
                Glide.with(this).load(prodDetailBeans.imgUrl).dontAnimate().centerCrop().into(singleProdViewHolder.ivProdIcon);
                singleProdViewHolder.tvProdName.setText(prodDetailBeans.goodsName);
                singleProdViewHolder.tvProdDesc.setText(prodDetailBeans.specs);
                singleProdViewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(prodDetailBeans.salePrice.intValue()));
                singleProdViewHolder.tvProdNum.setVisibility(View.VISIBLE);
                this.showGift(singleProdViewHolder,prodDetailBeans);

                goodsIds.append(prodDetailBeans.goodsId);
                // A cart row is priced with the price stored on the row, not with the salePrice
                // parsed from its product JSON.
                totalPrice=new BigDecimal(cartBean.getPrice()).multiply(new BigDecimal(cartBean.getNum())).intValue();
                flytProdDesc.addView(view);
                subPrice=prodDetailBeans.promPrice *cartBean.getNum();
            }

        } else {
            View view = View.inflate(this, R.layout.view_order_confirm_multi_prod, null);
            ProdAllViewHolder prodAllViewHolder = new ProdAllViewHolder(view);
            int num = 0;

            int sizes;
            if (mDifferentEnter == 1) {
                sizes = 1;
            } else {
                sizes = mData.size();
            }

            for (int i = 0; i < sizes; i++) {
                if (mDifferentEnter == 1) {
                    ProdDetailBeans  prodDetailBeans  = mProdDetailBeans;
                    subPrice+=prodDetailBeans.promPrice *immediatelyNum;
                    goodsIds.append(prodDetailBeans.goodsId);
                    goodsIds.append(",");
                    num += immediatelyNum;
                    switch (i) {
                        case 0:
                            Glide.with(this).load(prodDetailBeans.imgUrl).centerCrop().into(prodAllViewHolder.icon);
                            break;
                        case 1:
                            prodAllViewHolder.icon1.setVisibility(View.VISIBLE);
                            Glide.with(this).load(prodDetailBeans.imgUrl).centerCrop().into(prodAllViewHolder.icon1);
                            break;
                        case 2:
                            prodAllViewHolder.icon2.setVisibility(View.VISIBLE);
                            Glide.with(this).load(prodDetailBeans.imgUrl).centerCrop().into(prodAllViewHolder.icon2);
                            break;
                        case 3:
                            prodAllViewHolder.icon3.setVisibility(View.VISIBLE);
                            Glide.with(this).load(prodDetailBeans.imgUrl).centerCrop().into(prodAllViewHolder.icon3);
                            break;
                        case 4:
                            prodAllViewHolder.icon4.setVisibility(View.VISIBLE);
                            Glide.with(this).load(prodDetailBeans.imgUrl).centerCrop().into(prodAllViewHolder.icon4);
                            break;
                    }
                    BigDecimal itemTotalPrice = new BigDecimal(prodDetailBeans.imgUrl).multiply(new BigDecimal(prodDetailBeans.proNum.intValue()));
                    totalPrice += itemTotalPrice.intValue();
                } else {
                    CartBean item =mData.get(i);
                    // Each cart row stores its product as JSON, parsed here for goodsId and
                    // promPrice; the image and price come from the row itself.
                    ProdDetailBeans  prodDetailBeans  =GsonUtils.getGson().fromJson(item.getProd(),ProdDetailBeans.class);
                    subPrice+=prodDetailBeans.promPrice *item.getNum();
                    goodsIds.append(prodDetailBeans.goodsId);
                    goodsIds.append(",");
                    // num adds up the quantities for the count label; for example, rows of 2 and 3
                    // give 5.
                    num += item.getNum();
                    // Only the first five rows get a thumbnail: icon is shown as laid out, and
                    // icon1 to icon4 are revealed as needed. Rows past the fifth still add to num,
                    // goodsIds and both totals.
                    switch (i) {
                        case 0:
                            Glide.with(this).load(item.getImgUrl()).centerCrop().into(prodAllViewHolder.icon);
                            break;
                        case 1:
                            prodAllViewHolder.icon1.setVisibility(View.VISIBLE);
                            Glide.with(this).load(item.getImgUrl()).centerCrop().into(prodAllViewHolder.icon1);
                            break;
                        case 2:
                            prodAllViewHolder.icon2.setVisibility(View.VISIBLE);
                            Glide.with(this).load(item.getImgUrl()).centerCrop().into(prodAllViewHolder.icon2);
                            break;
                        case 3:
                            prodAllViewHolder.icon3.setVisibility(View.VISIBLE);
                            Glide.with(this).load(item.getImgUrl()).centerCrop().into(prodAllViewHolder.icon3);
                            break;
                        case 4:
                            prodAllViewHolder.icon4.setVisibility(View.VISIBLE);
                            Glide.with(this).load(item.getImgUrl()).centerCrop().into(prodAllViewHolder.icon4);
                            break;
                    }
                    BigDecimal itemTotalPrice = new BigDecimal(item.getPrice()).multiply(new BigDecimal(item.getNum()));
                    totalPrice +=itemTotalPrice.intValue();
                }
            }

            String numCount = String.format(getString(R.string.txt_order_confirm_prod_num), num + "");
            prodAllViewHolder.tvProdNum.setText(numCount);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(OrderConfirmActivity.this, CommodityListActivity.class);
                    startActivity(it);
                }
            });
            flytProdDesc.addView(view);
        }

        // promotion data
        tvOrderConfirmPromotionSub.setText("- " + NumberUtils.formatMoneyWithSymbol(new BigDecimal(subPrice).intValue()));
        // These labels show the sums as they stand now. The payable total waits for the shipping
        // fee response, which calls setPrice.
        tvOrderConfirmProdAllPrice.setText(NumberUtils.formatMoneyWithSymbol(new BigDecimal(totalPrice).intValue()));

        //请求快递费
        if (goodsIds.toString().endsWith(",")){
            // Only the multi-item loop leaves a trailing comma; for example, "12,34," becomes
            // "12,34" before the ids are sent.
            goodsIds.deleteCharAt(goodsIds.length()-1);
        }
        APIRequest.goodsExpressPrice(goodsIds.toString(), new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                BasicResult<ExpressPrice> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<ExpressPrice>>(){}.getType());
                // Status 0 is success: the fee is shown, stored, and folded into the total by
                // setPrice.
                switch (data.getStatus()) {
                    case 0:
                        tvOrderConfirmDeliveryPrice.setText("+ "+ NumberUtils.formatMoneyWithSymbol(data.getBody().expressPrice));
                        expressPrice=data.getBody().expressPrice;
                        setPrice();
                        break;
                    // On an error status the fee stays 0 and setPrice is not called from here, so
                    // the total label keeps its previous text until a coupon result calls
                    // setPrice.
                    default:
                        HandlerError.handleErrCode(OrderConfirmActivity.this, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                // A failed request still computes the total, with the fee left at 0.
                setPrice();
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });

    }

    /*如果是赠品描述，则显示*/
    private void showGift(SingleProdViewHolder holder,ProdDetailBeans bodyBean) {
        // An empty or null gift text hides the gift row. Otherwise the row is shown on a white
        // background with the gift text, and the gift label view is left untouched.
        String gift = bodyBean.gift;
        if (TextUtils.isEmpty(gift)){
            holder.llGift.setVisibility(View.GONE);
        }else {
            holder.llGift.setVisibility(View.VISIBLE);
            holder.viewGiftLL.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvGiftDesc.setText(gift);
        }
    }

    private void setPrice() {
        // The payable total is totalPrice minus subPrice, minus the coupon amount when one is set,
        // plus the shipping fee; for example, 5000 - 500 - 1000 + 800 = 4300.
        BigDecimal price= BigDecimal.valueOf(totalPrice).subtract(BigDecimal.valueOf(subPrice));
        if (coupPriceTotalPrice != -1) {
            price=price.subtract(BigDecimal.valueOf(coupPriceTotalPrice));
        }
        price=price.add(new BigDecimal(expressPrice));//加上快递费
        // All terms are whole numbers, so setScale(2) followed by intValue returns the same
        // integer before it is formatted into the HTML template.
        String content = getString(R.string.txt_order_confirm_total_html,
                NumberUtils.formatMoneyWithSymbol(price.setScale(2, BigDecimal.ROUND_HALF_DOWN).intValue()));
        tvOrderConfirmTotalPrice.setText(Html.fromHtml(content));
    }

    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.tv_order_confirm_select_delivery, R.id.rlyt_deliver_info,
            R.id.rlyt_invoice_info, R.id.llyt_custom_coupon})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // Submission needs a delivery choice. shippingModel is set only by the delivery
                // screen result: 2 for delivery to an address, 3 for pickup.
                if (mBaseRequestBean.shippingModel == null) {
                    ToastUtil.show500Toast(this, "请选择收货地址");
                    break;
                }
                // The chosen coupon's cardEntityId is copied onto the request only at submit time.
                if (mCardTicketBean!=null){
                    mBaseRequestBean.cardEntityId=mCardTicketBean.getCardEntityId();
                }

                final String payWay = tvDeliverPayWay.getText().toString();
                // payMethod comes from the pay-way label text: cash on delivery or pay at store
                // map to 2, and online payment maps to 1. Any other text leaves payMethod as it
                // was.
                if (payWay.equals("货到付款")||payWay.equals("到店支付")) {
                    mBaseRequestBean.payMethod = 2;
                } else if (payWay.equals("线上支付")) {
                    mBaseRequestBean.payMethod = 1;
                }


                // The pay-way text is captured before this call, so the response handler branches
                // on the same value that set payMethod.
                APIRequest.tocAppCreateOrder(mBaseRequestBean, new ApiRequestCallback() {
                    @Override
                    public void callbackSuccess(String json) {


                        BasicResult<NewOrderCreateBean> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<NewOrderCreateBean>>() {}.getType());
                        switch (data.getStatus()) {
                            case 0:
                                // A user with no orgId also triggers getCUserByToken here, in
                                // addition to the call made after every successful order.
                                if (StringUtils.isEmpty(UserUtils.getUserBean(mActivity).getOrgId())) {
                                    APIRequest.getCUserByToken();
                                }

                                NewOrderCreateBean newOrderCreateBean = data.getBody();
                                // The created order carries the bought items: either a one-row
                                // list built from the direct-buy product, or the cart's selected
                                // rows, read again before they are cleared below.
                                if(mDifferentEnter == 1) {
                                    ArrayList<CartBean> list = new ArrayList<>();
                                    CartBean cb = CartBean.generateCartBean(mProdDetailBeans ,immediatelyNum);
                                    list.add(cb);
                                    newOrderCreateBean.setCart(list);
                                }else {
                                    newOrderCreateBean.setCart(CartBeanUtil.getInstance().getSelectCartInfo());
                                }

                                // Offline payment goes straight to the success page. Online
                                // payment opens the payment screen with the order, the shipping
                                // model and the pay-way text, under request code 2004.
                                if (payWay.equals("货到付款")||payWay.equals("到店支付")) {
                                    chargeSuccess(newOrderCreateBean);
                                } else if (payWay.equals("线上支付")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("com.calderen.toc.lib.base.data", newOrderCreateBean);
                                    bundle.putSerializable("INTENT_EXTRA_ARG1",mBaseRequestBean.shippingModel);
                                    bundle.putString("PayWay",tvDeliverPayWay.getText().toString());
                                    SchemeManager.getInstance().naviActivityForResult(OrderConfirmActivity.this, SchemeManager.assembleScheme("xfq2c://order/created","id", String.valueOf(data.getBody().getId())), bundle,2004);
                                }

                                // Only cart purchases clear the selected rows from the cart; a
                                // direct purchase leaves the cart as it is.
                                if(mDifferentEnter != 1) {
                                    CartBeanUtil.getInstance().clearCart(CartBeanUtil.getInstance().getSelectCartInfo());
                                }

                                APIRequest.getCUserByToken();

                                finish();
                                break;
                            default:
                                HandlerError.handleErrCode(OrderConfirmActivity.this, data.getStatus(), data.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void callbackFail(VolleyError volleyError) {
                        HandlerError.handleVolleyErrCode(volleyError);
                    }
                });

                break;
            case R.id.tv_order_confirm_select_delivery:
            case R.id.rlyt_deliver_info:
                Bundle tempBundle = new Bundle();
                // The pay models from the coupon query go to the delivery screen; they may be null
                // if that query has not answered or returned none.
                tempBundle.putSerializable("goodsPayModelBean",goodsPayModelBean);
                SchemeManager.getInstance().naviActivityForResult(this, "xfq2c://order/select_delivery_new", tempBundle, 2002);
                break;
            case R.id.rlyt_invoice_info:
                SchemeManager.getInstance().naviActivityForResult(this, "xfq2c://order/set_invoice", null, 2001);
                break;
            case R.id.llyt_custom_coupon://优惠券
                // The coupon screen opens only after a coupon query returned a body. It receives
                // goodsIds, totalPrice and the per-item details.
                if (isCheckTrue){
                    Bundle bundle = new Bundle();
                    bundle.putString("com.calderen.toc.lib.base.value", goodsIds.toString());
                    bundle.putLong("INTENT_EXTRA_ARG1", totalPrice);
                    bundle.putSerializable("GetOfferMoney",getOfferMoney);
                    SchemeManager.getInstance().naviActivityForResult(this, "xfq2c://card/select_card", bundle, 2003);
                }else
                    ToastUtil.show500Toast(this, "无可用优惠券");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving: only the dialog's confirm action finishes
        // the activity, and the default back handling is not invoked.
        ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(this, getString(R.string.txt_order_confirm_exit), new ConfirmCancelDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, View v) {
                dialog.dismiss();
                finish();
            }
        });
        confirmCancelDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelling a child screen leaves the current
        // choices unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2001://发票
                    if (data != null) {
                        // A missing choice falls back to the personal invoice. For a company, the
                        // title text from the result is both shown and sent.
                        int code = data.getIntExtra("com.calderen.toc.lib.base.value", R.id.rb_invoice_people);
                        switch (code) {
                            case R.id.rb_invoice_people:
                                tvCustomInvoiceTitle.setText(R.string.txt_invoice_people);
                                mBaseRequestBean.invoiceName = getString(R.string.txt_invoice_people);
                                break;
                            case R.id.rb_invoice_company:
                                tvCustomInvoiceTitle.setText(data.getStringExtra("com.calderen.toc.lib.base.data"));
                                mBaseRequestBean.invoiceName = data.getStringExtra("com.calderen.toc.lib.base.data");
                                break;
                        }
                    }
                    break;

                case 2002://选择快递
                    if (data != null) {

                        tvOrderConfirmSelectDelivery.setVisibility(View.GONE);
                        llytDeliverInfo.setVisibility(View.VISIBLE);
                        Serializable serializableExtra = data.getSerializableExtra("com.calderen.toc.lib.base.data");
                        // The result type decides the mode: a CustomerDeliverAddr means delivery
                        // to that address, and anything else means store pickup.
                        if(serializableExtra instanceof CustomerDeliverAddr) {
                            String payWay = data.getStringExtra("payWay");
                            tvDeliverWay.setText(R.string.txt_order_confirm_shop_delivery);
                            tvDeliverPayWay.setText(payWay);
                            CustomerDeliverAddr customerDeliverAddr = (CustomerDeliverAddr) serializableExtra;
                            mBaseRequestBean.expressId = customerDeliverAddr.getAddrId();
                            // Delivery uses shippingModel 2, with the address id sent as
                            // expressId, and hides the pickup time line.
                            mBaseRequestBean.shippingModel = 2;
                            rlCustomName.setVisibility(View.VISIBLE);
                            tvCustomNameMobile.setVisibility(View.GONE);
                            tvCustomName.setText("" + customerDeliverAddr.getName());
                            tvCustomPhone.setText("" + customerDeliverAddr.getPhoneNo());
                            tvCustomAddress.setText(customerDeliverAddr.getProvince() + customerDeliverAddr.getCity() + customerDeliverAddr.getCounty() + customerDeliverAddr.getAddress());
                            if (tvCustomPickTime.getVisibility() == View.VISIBLE) {
                                tvCustomPickTime.setVisibility(View.GONE);
                            }

                            // For delivery, orgId is set only when the user has one; otherwise the
                            // request's orgId keeps its earlier value.
                            if (!StringUtils.isEmpty(UserUtils.getUserBean(mActivity).getOrgId())) {
                                mBaseRequestBean.orgId = UserUtils.getUserBean(mActivity).getOrgId();
                            }
                        }else {
                            String payWay = data.getStringExtra("payWay");
                            servicePersonId = data.getStringExtra("servicePersonId");
                            guideId = data.getStringExtra("guideId");
                            storeId = data.getStringExtra("storeId");

                            // When the service person and the guide have the same id, guideId is
                            // dropped so that the id is not also sent as uid.
                            if (servicePersonId != null && guideId != null && servicePersonId.equals(guideId)){
                                guideId = null;
                            }

                            tvDeliverWay.setText(R.string.txt_order_confirm_pick_up);
                            tvDeliverPayWay.setText(payWay);
                            tvCustomPickTime.setText(data.getStringExtra("INTENT_EXTRA_ARG2"));
                            rlCustomName.setVisibility(View.GONE);
                            tvCustomNameMobile.setVisibility(View.VISIBLE);
                            tvCustomNameMobile.setText(data.getStringExtra("INTENT_EXTRA_ARG3"));
                            tvCustomPickTime.setVisibility(View.VISIBLE);
                            tvCustomAddress.setText(data.getStringExtra("INTENT_EXTRA_ARG1"));
                            mBaseRequestBean.pickupTime = data.getStringExtra("INTENT_EXTRA_ARG2");
                            // Pickup uses shippingModel 3 and sends the pickup time taken from the
                            // result.
                            mBaseRequestBean.shippingModel = 3;
                            // orgId precedence is: storeId from the result first, then the user's
                            // own orgId, then the org chosen on the delivery screen.
                            if (StringUtils.isEmpty(UserUtils.getUserBean(mActivity).getOrgId())) {
                                mBaseRequestBean.orgId = data.getStringExtra("com.calderen.toc.lib.base.value");
                            } else {
                                // use the user's orgId instead of the select orgId
                                mBaseRequestBean.orgId = UserUtils.getUserBean(mActivity).getOrgId();
                            }

                            if (storeId != null){
                                mBaseRequestBean.orgId = storeId;
                            }

                            // When either value is skipped or null, any value already on the
                            // request is kept.
                            if (servicePersonId != null && !servicePersonId.equals("skip")){
                                mBaseRequestBean.servicePersonId = servicePersonId;
                            }

                            if (guideId != null && !guideId.equals("skip")){
                                mBaseRequestBean.uid = guideId;
                            }
                        }
                    }
                    break;
                case 2003:
                    if (data != null) {
                        mCardTicketBean = (CardTicketBean) data.getSerializableExtra("com.calderen.toc.lib.base.data");
                        // coupTotalPrice defaults to -1 when the coupon screen sends no amount.
                        // That hides the offset row and queries available coupons again.
                        coupPriceTotalPrice = data.getIntExtra("coupTotalPrice", -1);
                        if (coupPriceTotalPrice != -1) {
                            tvCustomCoupon.setText("- " + NumberUtils.formatMoneyWithSymbol(coupPriceTotalPrice));
                            rlOrderConfirmVouchersOffset.setVisibility(View.VISIBLE);
                            tvOrderConfirmVouchersOffset.setText("- " + NumberUtils.formatMoneyWithSymbol(coupPriceTotalPrice));
                        } else {
                            rlOrderConfirmVouchersOffset.setVisibility(View.GONE);
                            checkGoodsUserCard();
                        }
                    } else {
                        // With no result data, the chosen coupon is dropped and availability is
                        // queried again, but coupPriceTotalPrice keeps its last value.
                        mCardTicketBean=null;
                        checkGoodsUserCard();
                    }
                    // Every coupon result recomputes the payable total.
                    setPrice();
                    break;
                case 2004:
                    // Request code 2004 is the payment screen; returning from it with RESULT_OK
                    // closes this screen.
                    finish();
                    break;
            }
        }
    }



    /**
     * Holder for the single-item summary row. ButterKnife binds it in the constructor, and the
     * views are then scaled from layout_item.
     */
    static class SingleProdViewHolder {
        @BindView(R.id.iv_prod_icon)ImageView ivProdIcon;
        @BindView(R.id.tv_prod_name)TextView tvProdName;
        @BindView(R.id.tv_prod_desc)TextView tvProdDesc;
        @BindView(R.id.tv_prod_price)TextView tvProdPrice;
        @BindView(R.id.tv_prod_num)TextView tvProdNum;
        @BindView(R.id.llyt_prod_promotion)LinearLayout llytProdPromotion;

        @BindView(R.id.gift_ll)LinearLayout llGift;
        @BindView(R.id.gift_lable_tv)TextView tvGiftLable;
        @BindView(R.id.gift_desc_tv)TextView tvGiftDesc;
        @BindView(R.id.view_gift_ll)RelativeLayout viewGiftLL;

        SingleProdViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.layout_item);
        }
    }

    /**
     * Holder for the compact multi-item row, with up to five thumbnails and an item-count label.
     */
    static class ProdAllViewHolder {
        @BindView(R.id.layout_item)LinearLayout layoutItem;
        @BindView(android.R.id.icon)ImageView icon;
        @BindView(android.R.id.icon1)ImageView icon1;
        @BindView(android.R.id.icon2)ImageView icon2;
        @BindView(R.id.icon3)ImageView icon3;
        @BindView(R.id.icon4)ImageView icon4;
        @BindView(R.id.tv_prod_num)TextView tvProdNum;

        ProdAllViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.layout_item);

            // Any click listener, even this empty one, makes layoutItem clickable, so touches on
            // it are consumed here.
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Holder for a promotion line with its detail and count texts; unlike the other holders, it
     * scales the view before binding.
     */
    static class PromotionViewHolder {
        @BindView(R.id.tv_prod_promotion_detail)TextView tvProdPromotionDetail;
        @BindView(R.id.tv_prod_promotion_num)TextView tvProdPromotionNum;

        PromotionViewHolder(View view) {
            ViewUtil.scaleContentView(view, R.id.layout_item);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 查询商品可用优惠券
     */
    private void checkGoodsUserCard() {
        // Asks which coupons fit the current goods, total and per-item quantities. A response body
        // sets isCheckTrue and shows the count of fitting coupons, which is zero when the list is
        // null; no body clears isCheckTrue. Any opPayModel list is converted by dealPyaModel into
        // goodsPayModelBean for the delivery screen.
        APIRequest.queryGoodsUserCard(goodsIds.toString(), totalPrice, getOfferMoney.details, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {

                Gson gson = new Gson();
                CheckGoodsUserCard data = gson.fromJson(json, CheckGoodsUserCard.class);

                switch (data.getStatus()) {
                    case 0:
                        if (data.getBody() != null) {
                            isCheckTrue = true;
                            String fitList = "0";
                            if (data.getBody().getFitList() == null) {
                                fitList = "0";
                            } else {
                                fitList = data.getBody().getFitList().size() + "";
                            }

                            tvCustomCoupon.setText(fitList + "张可用优惠券");
                        } else {
                            isCheckTrue = false;
                            tvCustomCoupon.setText("无可用优惠券");
                        }

                        // When opPayModel is absent, goodsPayModelBean keeps whatever an earlier
                        // query set.
                        if(data.getBody() != null && null != data.getBody().getOpPayModel())
                        {
                            List<String> opPayModelList = data.getBody().getOpPayModel();
                            goodsPayModelBean = dealPyaModel(opPayModelList);// 转化返回的model，放到bean里面
                        }
                        break;
                    default:
                        // Error statuses go to HandlerError and leave isCheckTrue and the coupon
                        // label as they were.
                        HandlerError.handleErrCode(OrderConfirmActivity.this, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    /**
     * 把服务器返回的支付方式列表转换为PayModelBean
     */
    private PayModelBean dealPyaModel(List<String> list) {
        // A null list gives a null bean. Otherwise the entries are joined into one string, which
        // is tested for each digit: 1 and 2 set delivery online and offline, and 3 and 4 set
        // gostore online and offline. Because of the join, a multi-digit entry counts for every
        // digit it contains; for example, ["1","34"] becomes "134", which sets delivery online and
        // both gostore flags.
        if(null == list)
            return null;
        StringBuilder result = new StringBuilder();
        for (String string : list) {
            result.append(string);
        }
        String s = result.toString();

        PayModelBean payModelBean = new PayModelBean();
        PayModelBean.GostoreBean gostoreBean = new PayModelBean.GostoreBean();
        PayModelBean.DeliveryBean deliveryBean = new PayModelBean.DeliveryBean();

        if(s.contains("1")){
            deliveryBean.online = "1";
        }
        if(s.contains("2")){
            deliveryBean.offline = "1";
        }
        payModelBean.delivery = deliveryBean;

        // Both branches assign gostore, so the result always has a delivery part and a gostore
        // part, with the flags for absent codes left unset.
        if(s.contains("3") && s.contains("4")){
            gostoreBean.online = "1";
            gostoreBean.offline = "1";
            payModelBean.gostore = gostoreBean;
        }else {
            if(s.contains("3")){
                gostoreBean.online = "1";
            }
            if(s.contains("4")){
                gostoreBean.offline = "1";
            }
            payModelBean.gostore = gostoreBean;
        }
        return payModelBean;
    }

    private void chargeSuccess(NewOrderCreateBean newOrderCreateBean) {
        // Opens the success page with the pay way, the delivery way, the order id, the order
        // number and the total label text as shown, then closes this screen.
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        intent.putExtra("PayWay", tvDeliverPayWay.getText().toString());
        intent.putExtra("DeliverWay", tvDeliverWay.getText().toString());
        intent.putExtra("OrderNumber", newOrderCreateBean.getId() + "");
        intent.putExtra("OrderNo", newOrderCreateBean.getOrderNo() + "");
        intent.putExtra("OrderAmount", tvOrderConfirmTotalPrice.getText().toString());
        startActivity(intent);
        finish();
    }

}
