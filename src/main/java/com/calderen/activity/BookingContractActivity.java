/*
 * Runs the booking confirmation screen for a product with an optional contract and phone. It reads
 * both from the launching Intent, fills the product and contract views, then requests the store
 * manager list and, for users with a salesman id, the store list. Store, contract and time come
 * from separate sources that meet in shared fields. The store list or the web shop picker sets
 * mShopInfo, the contract picker result sets mContractsBeans and mContractPhone, and the date
 * picker writes tvTimeInfo. Submit reads those fields, sends the booking and, on success, passes a
 * BookingInfo to the completion screen and closes itself.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.android.app.R;
import com.calderen.beans.BookingInfo;
import com.calderen.beans.ContractsBeans;
import com.calderen.beans.OperInfo;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.beans.PromotionBeans;
import com.calderen.beans.ShopInfo;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;
import com.calderen.view.OptionsPickerViewCust;
import com.calderen.view.PickUpDateView;

import java.util.ArrayList;

public class BookingContractActivity extends BaseActivity {
    private static final String TAG = BookingContractActivity.class.getSimpleName();

    @BindView(R.id.iv_prod_icon)
    ImageView ivProdIcon;

    @BindView(R.id.tv_prod_name)
    TextView tvProdName;
    @BindView(R.id.tv_prod_desc)
    TextView tvProdDesc;
    @BindView(R.id.tv_prod_price)
    TextView tvProdPrice;
    @BindView(R.id.llyt_prod_promotion)
    LinearLayout llytProdPromotion;

    @BindView(R.id.tv_contract_info)
    TextView tvContractInfo;

    /**
     * Phone shown under the contract and sent with the booking; it is replaced whenever the
     * contract picker returns a result.
     */
    private String mContractPhone;

    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;

    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;

    /**
     * Stays null when the launch extras carry no contract, and initView then leaves the contract
     * line as laid out.
     */
    private ContractsBeans mContractsBeans;
    private ProdDetailBeans mProdDetailBeans;
    private ArrayList<PromotionBeans> contracts = new ArrayList<>();

    /**
     * Date picker created once in initView and reused on every time-choice click; its selected
     * text becomes the booking time.
     */
    private PickUpDateView pvTime;
    private UserBean mUserBean;
    /**
     * Store the booking is sent to. Only the store-list response and the web shop picker set it,
     * and while it is null submit opens the shop picker instead of booking.
     */
    private ShopInfo mShopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_contract);
        // Views must be bound before initView and the request callbacks touch them.
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.llyt_prod_purchese_info);
        setPageTitle(R.string.txt_title_booking_confirm);
        // getExtras is used without a check, so the launcher must supply extras, including the
        // product entry that initView reads unconditionally.
        mContractsBeans = (ContractsBeans) getIntent().getExtras().getSerializable("com.calderen.toc.lib.base.value");
        mProdDetailBeans = (ProdDetailBeans) getIntent().getExtras().getSerializable("com.calderen.toc.lib.base.prod_info");
        mContractPhone = getIntent().getExtras().getString("com.calderen.toc.lib.base.phone");
        mUserBean = UserUtils.getUserBean(this);

        initView();
        // getStoreMgrs and updateOperInfo both write tvShopInfo from separate responses, so the
        // text from whichever arrives last stays; only updateOperInfo also sets mShopInfo.
        getStoreMgrs();

        APIRequest.getCUserByToken();
        // Users with a salesman id get their store from the store list, and the shop-choice click
        // does not open the web picker for them.
        if (!StringUtils.isEmpty(mUserBean.getSalesmanId())) {
            updateOperInfo();
        }
    }


    private void initView() {
        if (mContractsBeans != null) {
            if (tvContractInfo.getVisibility() == View.GONE) {
                tvContractInfo.setVisibility(View.VISIBLE);
            }
            // Two lines: the contract name after its label, then the phone after its label.
            // onActivityResult rebuilds the same format when the contract picker returns.
            String info = "合约:" + mContractsBeans.contractName + "\n" + "手机号:" + mContractPhone;
            tvContractInfo.setText(info);
        }
        pvTime = new PickUpDateView(this, "");

        Glide.with(this)
                .load(mProdDetailBeans.imgUrl)
                .centerCrop()
                .dontAnimate()
                .into(ivProdIcon);
        tvProdName.setText(mProdDetailBeans.goodsName);
        tvProdDesc.setText(mProdDetailBeans.specs);
        // intValue drops any fractional part of the price before formatting.
        tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(mProdDetailBeans.salePrice.intValue()));
    }

    /**
     * Fetches store managers and shows the first entry's name and address. It only fills the text
     * and never sets mShopInfo, so this response alone does not make submitting possible.
     */
    private void getStoreMgrs() {
        showProgressBar(R.string.loading);
        APIRequest.getTocStoreMgrs(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String dataStr) {
                dismissProgressBar();
                BasicResult<ArrayList<OperInfo>> basicResult =
                        GsonUtils.getGson().fromJson(dataStr,
                        new TypeToken<BasicResult<ArrayList<OperInfo>>>() {
                        }.getType());
                switch (basicResult.getStatus()) {
                    case 0:// 成功
                        // A missing or empty list leaves tvShopInfo as it was.
                        if (basicResult.getBody() != null && basicResult.getBody().size() > 0) {
                            OperInfo operInfo = basicResult.getBody().get(0);
                            tvShopInfo.setVisibility(View.VISIBLE);
                            setStoreInfo(operInfo);
                        }
                        break;
                    // Any non-zero status goes to the shared error handler along with the server's
                    // message.
                    default:
                        HandlerError.handleErrCode(BookingContractActivity.this, basicResult.getStatus(),
                                basicResult.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                dismissProgressBar();
                HandlerError.handleVolleyErrCode(error);
            }
        });
    }

    /**
     * Builds the name, then a newline and the address, skipping null parts. A null name with
     * address X gives a leading newline then X, and both null give an empty text.
     */
    private void setStoreInfo(OperInfo operInfo) {
        String storeInfo = "";
        if (operInfo.operName != null) {
            storeInfo = operInfo.operName;
        }
        if (operInfo.address != null) {
            storeInfo += "\n" + operInfo.address;
        }
        tvShopInfo.setText(storeInfo);
    }

    /**
     * Same layout as the OperInfo overload, using the shop's org name and address.
     */
    private void setStoreInfo(ShopInfo shopInfo) {
        String storeInfo = "";
        if (shopInfo.getOrgName() != null) {
            storeInfo = shopInfo.getOrgName();
        }
        if (shopInfo.getAddress() != null) {
            storeInfo += "\n" + shopInfo.getAddress();
        }
        tvShopInfo.setText(storeInfo);
    }


    /**
     * One handler for the five bound views, chosen by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.tv_choose_contract, R.id.tv_choose_shop, R.id.tv_choose_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                bookContract();
                break;
            case R.id.tv_choose_contract: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.calderen.toc.lib.base.data", contracts);
                // Request code 0x03e9 brings the chosen contract and phone back through
                // onActivityResult.
                SchemeManager.getInstance().naviActivityForResult(this,
                        "xfq2c://contracts/choose", bundle, 0x03e9);
                break;
            }
            case R.id.tv_choose_shop: {
                // The web shop picker opens only for users without a salesman id. For the others
                // the click does nothing, because their store comes from updateOperInfo.
                if (StringUtils.isEmpty(mUserBean.getSalesmanId())) {
                    openWeb();
                }
                break;
            }
            case R.id.tv_choose_time: {
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                //监听确定选择按钮
                pvTime.setOnoptionsSelectListener(new OptionsPickerViewCust.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvTimeInfo.setVisibility(View.VISIBLE);
                        tvTimeInfo.setText(pvTime.getText(options1, option2));
                    }
                });
                //弹出选择器
                pvTime.show();
                break;
            }
        }
    }

    /**
     * Fetches the store list for salesman users and makes its first entry the booking store in
     * mShopInfo. A failure only hides the progress bar and leaves mShopInfo null, so submit then
     * opens the web picker.
     */
    private void updateOperInfo() {
        showProgressBar(R.string.loading);
        APIRequest.getTocStoreList(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String dataStr) {
                dismissProgressBar();
                BasicResult<ArrayList<ShopInfo>> basicResult =
                        GsonUtils.getGson().fromJson(dataStr, new TypeToken<BasicResult<ArrayList<ShopInfo>>>() {
                        }.getType());
                switch (basicResult.getStatus()) {
                    case 0:// 成功
                        if (basicResult.getBody() != null && basicResult.getBody().size() > 0) {
                            mShopInfo = basicResult.getBody().get(0);
                            tvShopInfo.setVisibility(View.VISIBLE);
                            setStoreInfo(mShopInfo);
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(BookingContractActivity.this, basicResult.getStatus(),
                                basicResult.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                dismissProgressBar();
            }
        });
    }

    /**
     * Books only when a store and a time are present. With no store it opens the shop picker, and
     * with an empty time it shows a toast asking for one.
     */
    private void bookContract() {
        if (mShopInfo == null) {
            openWeb();
        } else {
            String shopId = mShopInfo.getOrgId();
            if (StringUtils.isEmpty(tvTimeInfo.getText())) {
                ToastUtil.show500Toast(this, "请选择预约时间");
            } else {
                // Sends the time text, store org id, phone, product online id as a string, and
                // contract id. A contract must be set by now, because its contractId is read
                // directly.
                APIRequest.bookGoods(tvTimeInfo.getText().toString(), shopId, mContractPhone,
                        String.valueOf(mProdDetailBeans.onlineId), mContractsBeans.contractId, new ApiRequestCallback() {
                    @Override
                    public void callbackSuccess(String dataStr) {
                        BasicResult<Object> basicResult =
                                GsonUtils.getGson().fromJson(dataStr, new TypeToken<BasicResult<Object>>() {
                                }.getType());
                        switch (basicResult.getStatus()) {
                            case 0:// 成功
                                Bundle bundle = new Bundle();
                                BookingInfo bookInfo = new BookingInfo();
                                bookInfo.prodDetailBeans = mProdDetailBeans;
                                bookInfo.shopInfo = mShopInfo;
                                // The time is read from the view again when the response arrives,
                                // not captured at submit.
                                bookInfo.bookingTime = tvTimeInfo.getText().toString();
                                bookInfo.contractsBeans = mContractsBeans;
                                bookInfo.phone = mContractPhone;
                                bundle.putSerializable("com.calderen.toc.lib.base.data", bookInfo);

                                SchemeManager.getInstance().naviActivity(BookingContractActivity.this, "xfq2c://contracts/complete", bundle);
                                // Closing after navigating keeps the back button from returning to
                                // a form that was already submitted.
                                finish();
                                break;
                            default:
                                HandlerError.handleErrCode(BookingContractActivity.this, basicResult.getStatus(),
                                        basicResult.getMessage());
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pickers leave the current contract, phone and store unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Contract picker result. With data it replaces the contract and phone and redraws the
            // two-line text; without data it hides the contract line but keeps the old fields.
            case 0x03e9:
                if (data != null) {
                    tvContractInfo.setVisibility(View.VISIBLE);
                    mContractsBeans = (ContractsBeans) data.getSerializableExtra("com.calderen.toc.lib.base.data");
                    String mobile = data.getStringExtra("com.calderen.toc.lib.base.phone");
                    mContractPhone = mobile;
                    String info = "合约:" + mContractsBeans.contractName + "\n" + "手机号:" + mobile;
                    tvContractInfo.setText(info);
                } else {
                    tvContractInfo.setVisibility(View.GONE);
                }
                break;
            // The shop picker result arrives as a JSON string of a ShopInfo, and an empty string
            // keeps the current store.
            case 0x03ea:
                if (data != null) {
                    String shopInfo = data.getStringExtra("com.calderen.toc.lib.base.value");
                    if (!StringUtils.isEmpty(shopInfo)) {
                        mShopInfo = GsonUtils.getGson().fromJson(shopInfo, ShopInfo.class);
                        tvShopInfo.setVisibility(View.VISIBLE);
                        setStoreInfo(mShopInfo);
                    }
                }
                break;
        }
    }

    /**
     * Passes request code 0x03ea, which onActivityResult handles as the shop picker result.
     */
    private void openWeb() {
        H5LoadPage h5LoadPage = new H5LoadPage(this, "page/jingjiemall/offline/index.html", null, 0x03ea);
    }

    /**
     * Holds the two promotion TextViews of one item view. It scales the item layout first, then
     * binds the fields through its ViewBinding.
     */
    static class PromotionViewHolder {
        @BindView(R.id.tv_prod_promotion_detail)
        TextView tvProdPromotionDetail;
        @BindView(R.id.tv_prod_promotion_num)
        TextView tvProdPromotionNum;

        PromotionViewHolder(View view) {
            ViewUtil.scaleContentView(view, R.id.layout_item);
            ButterKnife.bind(this, view);
        }
    }
}
