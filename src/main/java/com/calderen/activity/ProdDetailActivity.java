/*
 * Shows one product's detail page and its spec page in a two-pane slide layout, and drives the
 * buying actions from the bottom bar. The product id comes from the "id" query parameter of the
 * launching Intent's data. initView places a detail fragment and a spec fragment in the two
 * containers. The detail fragment then calls makeApiRequest, which loads ProdDetailBeans and
 * passes it to both fragments. Add-to-basket and immediate buy fetch every model of the product
 * and open SelectModelDialog, unless a contract was picked on the contract chooser (request 1001),
 * in which case they go to booking; onNewIntent clears that contract state and rebuilds the
 * fragments for a new id.
 */
package com.calderen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.slidedetails.SlideDetailsLayout;
import com.calderen.beans.ContractsBeans;
import com.calderen.beans.ModelBeans;
import com.calderen.beans.NewModelBeans;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.beans.PromotionBeans;
import com.calderen.common.AppCommon;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.dialog.SelectModelDialog;
import com.calderen.dialog.ShareDialog;
import com.calderen.fragment.ProdDeailFragment;
import com.calderen.fragment.ProdSpecFragment;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.ApiRequestFragmentCallback;
import com.calderen.interfaces.ISlideCallback;
import com.calderen.interfaces.OnNewModelProdDetail;
import com.calderen.interfaces.ProdDetailFragmentCallback;
import com.calderen.interfaces.SelectModelCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ScreenUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;

import java.util.ArrayList;

/**
 * 商品详情页面：
 * 1.商品详情与规格参数上下滑动切换；
 * 2.传递合约机绑定商品的合约列表；
 */
public class ProdDetailActivity extends BaseActivity implements ApiRequestFragmentCallback,
        ISlideCallback, OnNewModelProdDetail,
        ProdDetailFragmentCallback, SelectModelCallback, SlideDetailsLayout.OnSlideDetailsListener {

    /**
     * Log tag for the slide status and title alpha messages.
     */
    private static final String TAG = ProdDetailActivity.class.getSimpleName();

    @BindView(R.id.slidedetailslayout)
    SlideDetailsLayout mSlidedetailslayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_iv_basket)
    TextView btnIvBasket;
    @BindView(R.id.btn_add_basket)
    TextView btnAddBasket;
    @BindView(R.id.btn_immediately_buy)
    TextView btnImmBuy;
    @BindView(R.id.btn_contact_service)
    TextView btnContactService;
    @BindView(R.id.id_showcart_goodsNum)
    TextView goodNum;
    @BindView(R.id.layout_root)
    FrameLayout layoutRoot;
    @BindView(R.id.framelayout_main)
    FrameLayout framelayoutMain;
    @BindView(R.id.framelayout_second)
    FrameLayout framelayoutSecond;
    @BindView(R.id.tv_prod_out_of_stock)
    TextView tvProdOutOfStock;
    @BindView(R.id.fmlyt_title_content)
    FrameLayout fmlytTitleContent;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * Kept so that a model list arriving while this dialog is still showing does not open a second
     * dialog.
     */
    SelectModelDialog mSelectModelDialog;
    ModelBeans mModelBeans;

    /**
     * Product id read from the Intent; used for the detail fragment, the detail request and the
     * share dialog.
     */
    private String mId;
    /**
     * Null until the first detail response with status 0 and a body. getAllModel does nothing
     * while this is null. It is replaced when the model dialog reports a model with a different
     * onlineId.
     */
    private ProdDetailBeans mProdDetailBeans;
    private ProdDeailFragment mProdDeailFragment;
    private ProdSpecFragment mProdSpecFragment;

    /**
     * Divisor for the title bar alpha in onScrollChanged.
     */
    private int mScreenWidth = 0;
    /**
     * Contract returned by the chooser; when non-null, booking goes straight to the confirm screen
     * instead of reopening the chooser.
     */
    private ContractsBeans mContractsBeans;
    /**
     * Phone number returned with the chosen contract and passed on to the confirm screen.
     */
    private String mContractPhone;
    /**
     * Set by the chooser result and cleared by onNewIntent. While it is true, both add-to-basket and
     * immediate buy go to booking instead of the model dialog.
     */
    private boolean needBooking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and ButterKnife bound before initView, because initView uses the
        // bound layout and title views.
        setContentView(R.layout.activity_prod_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        Intent intent = getIntent();
        // The product id is taken from the data URI's query, so this activity expects to be
        // started with a URI that carries "id".
        mId = intent.getData().getQueryParameter("id");
        mScreenWidth = ScreenUtils.getDisplayMetrics(ProdDetailActivity.this).widthPixels;
        mModelBeans = new ModelBeans();
        initView();

        // The title bar starts as half-opaque white, the same look the closed slide state
        // restores.
        fmlytTitleContent.setBackgroundColor(ScrollUtils.getColorWithAlpha(0.5f, Color.WHITE));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new product id arrives on the same instance, so the contract booking state and both
        // bottom buttons are reset to the default add-to-basket and buy layout before the
        // fragments are rebuilt.
        mId = intent.getData().getQueryParameter("id");
        needBooking = false;
        mContractsBeans = null;
        mContractPhone = null;
        btnImmBuy.setVisibility(View.VISIBLE);
        btnAddBasket.setText(R.string.txt_btn_add_basket);
        // The replace transactions in initView drop the old fragments, so the new detail fragment
        // requests data for the new id.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the page becomes visible, for example after returning
        // from the cart.
        setShopCartNum();
    }

    private void initView() {
        // Callbacks are set before the transaction is committed so that the detail fragment can
        // call makeApiRequest, openDetails and closeDetails once it is attached.
        mProdDeailFragment = ProdDeailFragment.newInstance(mId);
        mProdDeailFragment.setApiRequestFragmentCallback(this);
        mProdDeailFragment.setProdDetailFragmentCallback(this);
        mProdDeailFragment.setISlideCallback(this);
        mProdSpecFragment = ProdSpecFragment.newInstance();
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        transaction.replace(R.id.framelayout_main, mProdDeailFragment);
        transaction.replace(R.id.framelayout_second, mProdSpecFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // which can happen when onNewIntent runs.
        transaction.commitAllowingStateLoss();

        mSlidedetailslayout.setOnSlideDetailsListener(this);
        tvMainTitle.setVisibility(View.VISIBLE);
        tvMainTitle.setTextColor(getResources().getColor(R.color.default_black_title_333333));
        tvMainTitle.setText(R.string.txt_order_prod_name);
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            btnBack.startAnimation(fadeOut);
            fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            btnIvBasket.startAnimation(fadeOut);

            fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            fmlytTitleContent.setBackgroundColor(getResources().getColor(com.pizidea.imagepicker.R.color.white));
            if (tvMainTitle.getVisibility() != View.VISIBLE) {
                tvMainTitle.setVisibility(View.VISIBLE);
                tvMainTitle.setTextColor(getResources().getColor(R.color.default_black_title_333333));
                tvMainTitle.setText(R.string.txt_order_pic_name);
            }
            // In the OPEN state the title always ends up as the picture title in dark text,
            // whatever its visibility was before.
            tvMainTitle.setTextColor(getResources().getColor(R.color.default_black_title_333333));
            tvMainTitle.setText(R.string.txt_order_pic_name);
        } else {
            tvMainTitle.setVisibility(View.VISIBLE);
            tvMainTitle.setTextColor(getResources().getColor(R.color.default_black_title_333333));
            tvMainTitle.setText(R.string.txt_order_prod_name);
            fmlytTitleContent.setBackgroundColor(getResources().getColor(com.pizidea.imagepicker.R.color.white));

            btnBack.setImageResource(R.mipmap.ic_btn_nav_back);

            // This final color overrides the solid white set a few lines above, so the closed
            // state keeps the half-opaque bar.
            fmlytTitleContent.setBackgroundColor(ScrollUtils.getColorWithAlpha(0.5f, Color.WHITE));
        }
        CalderenLog.d(TAG, status.toString());
    }

    @Override
    public void makeApiRequest() {
        // Asks the server for the details of mId. Status 0 with a body stores the bean and
        // forwards it to both fragments. Status 0 with a null body changes nothing. Any other
        // status goes to HandlerError, and an unparsable (null) result is ignored.
        APIRequest.getGoodsDetail(mId, new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String json) {
                BasicResult<ProdDetailBeans> data = GsonUtils.getGson().fromJson(json,
                        new TypeToken<BasicResult<ProdDetailBeans>>() {
                        }.getType());
                if (data != null) {
                    switch (data.getStatus()) {
                        case 0:
                            if (data.getBody() != null) {
                                mProdDetailBeans = data.getBody();
                                mProdDeailFragment.setProdDetailBeans(data.getBody());
                                mProdSpecFragment.setProdDetailBeans(data.getBody());
                            }
                            break;
                        default:
                            HandlerError.handleErrCode(ProdDetailActivity.this, data.getStatus(), data.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    @Override
    public void openDetails(boolean animate) {
        mSlidedetailslayout.smoothOpen(animate);
    }

    @Override
    public void closeDetails(boolean animate) {
        mSlidedetailslayout.smoothClose(animate);
    }

    @OnClick({2131558408, 2131558471, 2131558415, 2131558429, 2131558848, 2131558418, 2131558413, 2131558407,
            2131558850})
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_iv_basket:
                SchemeManager.getInstance().naviActivity(this, "xfq2c://user/cart", null);
                break;
            case R.id.btn_add_basket:
                if (UserUtils.isNotLogin(this)) {
                    AppCommon.jumpToLogin(this);
                } else {
                    if (!needBooking) {
                        // The second argument reaches SelectModelDialog as showDifferentDialog: 1
                        // comes from add-to-basket and openSelectSkuDialog, and 2 comes from
                        // immediate buy.
                        getAllModel(true, 1);
                    } else {
                        bookingContarct();
                    }
                }
                break;
            case R.id.btn_contact_service:
                if (StringUtils.isEmpty(UserUtils.getUid(this))) {
                    AppCommon.jumpToLogin(this);
                } else {
                    bundle = new Bundle();
                    // The product bean loaded by makeApiRequest is handed to the chat guide
                    // screen.
                    bundle.putSerializable("com.calderen.toc.lib.base.value", mProdDetailBeans);
                    SchemeManager.getInstance().naviActivity(this, "xfq2c://chat/guide", bundle);
                }
                break;
            case R.id.btn_share:
                if (StringUtils.isEmpty(UserUtils.getUid(this))) {
                    AppCommon.jumpToLogin(this);
                } else {
                    // Users without a salesman id get an H5 page opened with request code 1002;
                    // those with one get the product share dialog for mId.
                    if (StringUtils.isEmpty(UserUtils.getUserBean(this).getSalesmanId())) {
                        new H5LoadPage(this, "page/jingjiemall/offline/index.html", null, 1002);
                    } else {
                        new ShareDialog(this, v, ShareDialog.ShareType.SHARE_TYPE_PRODUCT, mId);
                    }
                }
                break;

            case R.id.btn_immediately_buy:
                if (UserUtils.isNotLogin(this)) {
                    AppCommon.jumpToLogin(this);
                } else {
                    if (!needBooking) {
                        getAllModel(true, 2);
                    } else {
                        bookingContarct();
                    }
                }
                break;
        }
    }

    @Override
    public void openSelectSkuDialog() {
        getAllModel(true, 1);
    }

    @Override
    public void addToCart(int num) {
        // Adds num units of the currently shown product bean, which may be a model picked in the
        // dialog, to the local basket.
        CartBeanUtil.getInstance().addToBasket(mProdDetailBeans, num);
    }

    @Override
    public void changeGoodsNum(int num) {
        // The num argument is not used; the badge is always reread from preferences.
        setShopCartNum();
    }

    private void setShopCartNum() {
        // The badge text is a count string from preferences. "0" hides the badge but keeps its
        // space (INVISIBLE). A string longer than two characters is capped, so "128" shows "99",
        // while "42" shows "42".
        String goodsNum = SharePrefUtils.getShareShopcartGoodsNum();
        if (TextUtils.equals(goodsNum, "0")) {
            goodNum.setVisibility(View.INVISIBLE);
        } else {
            if (goodsNum.length() > 2) {
                goodNum.setText("99");
            } else {
                goodNum.setText(goodsNum);
            }
            goodNum.setVisibility(View.VISIBLE);
        }
    }

    private void bookingContarct() {
        // With a contract already chosen, the product, contract and phone go to the confirm
        // screen; otherwise the user is sent to pick one.
        if (mContractsBeans != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.calderen.toc.lib.base.prod_info", mProdDetailBeans);
            bundle.putSerializable("com.calderen.toc.lib.base.value", mContractsBeans);
            bundle.putSerializable("com.calderen.toc.lib.base.phone", mContractPhone);
            SchemeManager.getInstance().naviActivity(this, "xfq2c://contracts/confirm", bundle);
        } else {
            jumpChooseContractWindow();
        }
    }

    private void jumpChooseContractWindow() {
        ArrayList<PromotionBeans> contracts = new ArrayList<>();
        // Only promotions whose contracts list is non-null are offered, so the list sent to the
        // chooser can be empty. The result comes back to onActivityResult under 1001.
        for (PromotionBeans promotionBeans : mProdDetailBeans.promotion) {
            if (promotionBeans.contracts != null) {
                contracts.add(promotionBeans);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.calderen.toc.lib.base.data", contracts);
        SchemeManager.getInstance().naviActivityForResult(this, "xfq2c://contracts/choose", bundle, 1001);
    }

    private void getAllModel(final boolean isFromFragment, final int showDifferentDialog) {
        if (mProdDetailBeans != null) {
            // onlineId is turned into a string for the request; no request is made until the
            // product details have loaded.
            APIRequest.getAllGoodsModelsByGoodsId("" + mProdDetailBeans.onlineId, new ApiRequestCallback() {

                @Override
                public void callbackSuccess(String json) {
                    Gson gson = new Gson();
                    NewModelBeans data = gson.fromJson(json, NewModelBeans.class);
                    switch (data.getStatus()) {
                        case 0:
                            // If a dialog from an earlier tap is still showing, the new model list
                            // is dropped, so quick repeated taps open only one dialog.
                            if (mSelectModelDialog != null && mSelectModelDialog.isShowing()) {
                                return;
                            }

                            if (mProdDetailBeans != null) {
                                mSelectModelDialog = new SelectModelDialog(ProdDetailActivity.this, btnAddBasket, mProdDetailBeans, data, showDifferentDialog);
                                // Only with isFromFragment set does the dialog report a newly
                                // picked model back through onNewProdModelGet; every call in this
                                // class passes true.
                                if (isFromFragment) {
                                    mSelectModelDialog.setOnNewModelProdDetail(ProdDetailActivity.this);
                                }
                                mSelectModelDialog.setSelectModelCallback(ProdDetailActivity.this);
                                mSelectModelDialog.update();
                            }
                            break;
                        default:
                            HandlerError.handleErrCode(ProdDetailActivity.this, data.getStatus(), data.getMessage());
                            break;
                    }
                }

                @Override
                public void callbackFail(VolleyError volleyError) {
                    HandlerError.handleVolleyErrCode(volleyError);
                }
            });
        }
    }


    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int titleBgColor = getResources().getColor(com.pizidea.imagepicker.R.color.white);
        int titleTextColor = getResources().getColor(R.color.default_black_title_333333);

        if (scrollY != 0) {
            // Alpha is min(1, scrollY / width * 2), raised to at least 0.5. With width 1080:
            // scrollY 100 gives 0.185, shown as 0.5; 270 gives 0.5; 540 and beyond give 1.0.
            // scrollY 0 leaves the colors as they are.
            float alphaTitleBg = Math.abs(Math.min(1, (float) scrollY / mScreenWidth * 2));
            CalderenLog.d(TAG, "alphaTitleBg : " + alphaTitleBg);
            tvMainTitle.setTextColor(titleTextColor);
            fmlytTitleContent.setBackgroundColor(
                    ScrollUtils.getColorWithAlpha(alphaTitleBg < 0.5f ? 0.5f : alphaTitleBg, titleBgColor));
        }
    }

    @Override
    public void onNewProdModelGet(ProdDetailBeans prodDetailBeans) {
        // The product is only replaced when the picked model's onlineId differs, so choosing the
        // current model again does not reload either fragment.
        if (prodDetailBeans != null && mProdDetailBeans.onlineId != prodDetailBeans.onlineId) {
            mProdDetailBeans = prodDetailBeans;
            mProdDeailFragment.setProdDetailBeans(prodDetailBeans);
            mProdSpecFragment.setProdDetailBeans(prodDetailBeans);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the chooser leaves the current booking state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    //当从合约页面选完合约后返回时，在此处处理，
                    //根据data的值来处理按钮的不同的显示
                    if (mProdDeailFragment != null) {
                        // The chooser result is also forwarded to the detail fragment before the
                        // bottom bar is updated.
                        mProdDeailFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    if (data != null) {
                        // Booking mode: add-to-basket is relabelled to book now, immediate buy is
                        // hidden, and the chosen contract and phone are kept for bookingContarct.
                        needBooking = true;
                        btnAddBasket.setText(R.string.txt_prod_booking_immediate);
                        btnImmBuy.setVisibility(View.GONE);
                        mContractsBeans = (ContractsBeans) data.getSerializableExtra("com.calderen.toc.lib.base.data");
                        mContractPhone = data.getStringExtra("com.calderen.toc.lib.base.phone");
                    } else {
                        // A null result Intent restores the default add-to-basket and buy buttons,
                        // but mContractsBeans and mContractPhone are left as they were.
                        needBooking = false;
                        btnImmBuy.setVisibility(View.VISIBLE);
                        btnAddBasket.setText(R.string.txt_btn_add_basket);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
