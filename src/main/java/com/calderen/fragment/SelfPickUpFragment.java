/*
 * Collects a self-pickup store, pickup time and payment way, then hands them to the host activity
 * as a result and closes it. onCreateView enables the pay buttons from the "goStore" argument, and
 * onViewCreated loads the user and, if they already have a salesman id, shows the first store from
 * the store list request. Picking a store opens a web page, and picking a guide opens
 * SelectSpecialGuideActivity; both use request code 1002, so onActivityResult handles both.
 * mShopInfo, newGuideId and servicePersonId are shared by these callbacks and read by the submit
 * branch of onClick. onResume can overwrite newGuideId again from the host activity's intent.
 */
package com.calderen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.activity.SelectSpecialGuideActivity;
import com.calderen.android.app.R;
import com.calderen.beans.PayModelBean;
import com.calderen.beans.ShopInfo;
import com.calderen.dialog.CallPhoneDialog;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;
import com.calderen.view.OptionsPickerViewCust;
import com.calderen.view.PickUpDateView;

import java.util.ArrayList;
import java.util.Calendar;

public class SelfPickUpFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = SelfPickUpFragment.class.getName();
    @BindView(R.id.tv_choose_shop)
    TextView tvChooseShop;
    @BindView(R.id.ll_choose_shop)
    LinearLayout llChooseShop;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.tv_shop_info_address)
    TextView tvShopInfoAdress;
    @BindView(R.id.tv_shop_info_phone_number)
    TextView tvShopInfoPhoneNumber;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rlChooseTime;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rg_selfpick_pay_way)
    RadioGroup rgSelfPickPayWay;
    @BindView(R.id.on_line_selfpick_pay)
    RadioButton rbOnline;
    @BindView(R.id.cash_on_delivery_selfpick_pay)
    RadioButton rbOffline;

    @BindView(R.id.rl_choose_shop)
    RelativeLayout rlChooseShop;

    private UserBean mUserBean;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;

    private PayModelBean.GostoreBean gostoreBean;

    /**
     * Set from the selected store's org id only on submit, just before it is sent as "storeId".
     */
    private String orgId = null;
    /**
     * Guide id sent as "guideId". It can come from a 1002 result's "salesId", from the user's
     * salesman id, from the host intent in onResume, or be the literal "skip" set by the dialog.
     */
    private String newGuideId = null;
    /**
     * Set only from a 1002 result, so it is null in the result intent unless such a result has
     * arrived.
     */
    private String servicePersonId = null;
    /**
     * Created in onViewCreated; chooseTime needs the view to exist first.
     */
    private PickUpDateView pvTime;

    /**
     * 门店实体
     */
    private ShopInfo mShopInfo;

    /**
     * The arguments bundle is empty, so onCreateView finds no "goStore" value and leaves both pay
     * buttons as the layout defines them. Callers must add "goStore" to getArguments() to restrict
     * the pay ways.
     */
    public static SelfPickUpFragment newInstance() {
        SelfPickUpFragment fragment = new SelfPickUpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_self_pick_up, container, false);
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.layout_root);

        // getArguments() is never null here when the fragment comes from newInstance.
        gostoreBean = (PayModelBean.GostoreBean) getArguments().getSerializable("goStore");
        if (gostoreBean != null) {
            String onlineStr = gostoreBean.online;
            String offlineStr = gostoreBean.offline;

            // A pay way stays usable only when its flag is exactly "1". A null flag, "0" or any
            // other value disables and greys that button.
            if (onlineStr == null || !onlineStr.equals("1")) {
                rbOnline.setEnabled(false);
                rbOnline.setBackgroundResource(R.drawable.grey_bg);
                rbOnline.setTextColor(Color.parseColor("#cccccc"));
            }

            if (offlineStr == null || !offlineStr.equals("1")) {
                rbOffline.setEnabled(false);
                rbOffline.setBackgroundResource(R.drawable.grey_bg);
                rbOffline.setTextColor(Color.parseColor("#cccccc"));
            }

            // Offline is checked before online. When both flags are "1", online is checked second,
            // and the RadioGroup's single selection leaves online checked. With online "0" and
            // offline "1", only offline is enabled and checked.
            if (offlineStr != null && offlineStr.equals("1")) {
                rbOffline.setChecked(true);
            }

            if (onlineStr != null && onlineStr.equals("1")) {
                rbOnline.setChecked(true);
            }
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty second argument is passed to PickUpDateView as given.
        pvTime = new PickUpDateView(mBaseActivity, "");

        mUserBean = UserUtils.getUserBean(mBaseActivity);

        rgSelfPickPayWay.setOnCheckedChangeListener(this);

        // The store list is fetched only for a user who already has a salesman id. Otherwise the
        // store row stays empty until one is picked. mUserBean is not null-checked here.
        if (!StringUtils.isEmpty(mUserBean.getSalesmanId())) {
            updateOperInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Code 1002 covers both the store web page and
        // the guide picker.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    if (data != null) {
                        String json = data.getStringExtra("com.calderen.toc.lib.base.value");
                        // Every 1002 result replaces the guide id with its "salesId" extra, which
                        // can be null. servicePersonId copies it.
                        newGuideId = data.getStringExtra("salesId");
                        servicePersonId = newGuideId;
                        // A guide-only result without store JSON leaves the current store and its
                        // views unchanged.
                        if (!StringUtils.isEmpty(json)) {
                            mShopInfo = GsonUtils.getGson().fromJson(json, ShopInfo.class);

                            llShopInfo.setVisibility(View.VISIBLE);
                            tvShopInfo.setVisibility(View.VISIBLE);

                            if (mShopInfo != null && mShopInfo.getAddress() != null) {
                                tvShopInfoAdress.setText(mShopInfo.getAddress());
                            }

                            if (mShopInfo != null && mShopInfo.getOrgName() != null) {
                                tvShopInfo.setText(mShopInfo.getOrgName());
                            }

                            // The phone row is hidden when the store has no phone, so an earlier
                            // store's number is not left visible.
                            if (mShopInfo != null && mShopInfo.getPhoneNo() != null) {
                                tvShopInfoPhoneNumber.setVisibility(View.VISIBLE);
                                tvShopInfoPhoneNumber.setText("咨询电话:" + mShopInfo.getPhoneNo());
                            } else {
                                tvShopInfoPhoneNumber.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新顾客的门店信息
     */
    private void updateOperInfo() {
        // Both callbacks dismiss this progress bar, whether the request succeeds or fails.
        showProgressBar(R.string.loading);

        APIRequest.getTocStoreList(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                dismissProgressBar();
                BasicResult<ArrayList<ShopInfo>> data = GsonUtils.getGson().fromJson(json,
                        new TypeToken<BasicResult<ArrayList<ShopInfo>>>() {
                        }.getType());

                // Status 0 is the success path. Any other status goes to HandlerError with the
                // server message.
                switch (data.getStatus()) {
                    case 0:
                        // Only the first store in the body is used. An empty or missing body
                        // leaves the store views as they were.
                        if (data.getBody() != null && data.getBody().size() > 0) {
                            mShopInfo = data.getBody().get(0);
                            llShopInfo.setVisibility(View.VISIBLE);
                            tvShopInfo.setVisibility(View.VISIBLE);

                            if (mShopInfo != null && mShopInfo.getOrgName() != null) {
                                tvShopInfo.setText(mShopInfo.getOrgName());
                            }

                            if (mShopInfo != null && mShopInfo.getAddress() != null) {
                                tvShopInfoAdress.setText(mShopInfo.getAddress());
                            }

                            if (mShopInfo != null && mShopInfo.getPhoneNo() != null) {
                                tvShopInfoPhoneNumber.setVisibility(View.VISIBLE);
                                tvShopInfoPhoneNumber.setText("咨询电话:" + mShopInfo.getPhoneNo());
                            } else {
                                tvShopInfoPhoneNumber.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                dismissProgressBar();
            }
        });
    }

    @OnClick({R.id.rl_choose_shop, R.id.rl_choose_time, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                //将当前选择的支付方式返回
                RadioButton radioButton = (RadioButton) getActivity().findViewById(rgSelfPickPayWay.getCheckedRadioButtonId());
                String payWay = radioButton.getText().toString();
                // Submit goes through its checks in order. Empty store text does nothing, and
                // empty time text opens the picker instead of submitting. After that a store
                // object is required and then a guide id.
                if (tvShopInfo.getText().length() != 0) {
                    if (tvTimeInfo.getText().length() == 0) {
                        chooseTime();
                        return;
                    } else {
                        //自提信息完善
                        if (mShopInfo == null) {
                            ToastUtil.show500Toast(getContext(), "请选择门店地址!");
                            return;
                        }
                        orgId = mShopInfo.getOrgId();
                        // Falls back to the user's own salesman id only when no guide id has been
                        // set yet.
                        if (newGuideId == null) {
                            newGuideId = mUserBean.getSalesmanId();
                        }
                        // With no guide id at all, the dialog is shown. Choosing "以后再说" sets
                        // "skip", so the next tap on submit passes this check and sends guideId
                        // "skip".
                        if (newGuideId == null) {
                            showAttentionDialog("您还没有导购，是否现在就去选择导购", 1);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("INTENT_EXTRA_ARG1", mShopInfo.getAddress());
                            intent.putExtra("INTENT_EXTRA_ARG2", tvTimeInfo.getText().toString());
                            // The org id goes out twice, under this key and under "storeId".
                            intent.putExtra("com.calderen.toc.lib.base.value", mShopInfo.getOrgId());
                            intent.putExtra("payWay", payWay);
                            intent.putExtra("servicePhone", mShopInfo.getPhoneNo());
                            intent.putExtra("servicePersonId", servicePersonId);
                            intent.putExtra("guideId", newGuideId);
                            intent.putExtra("storeId", orgId);
                            if (mShopInfo != null) {
                                intent.putExtra("INTENT_EXTRA_ARG3", mShopInfo.getOrgName());
                            }
                            // The result goes to the host activity, which then finishes. Nothing
                            // is returned through the fragment itself.
                            mBaseActivity.setResult(Activity.RESULT_OK, intent);
                            mBaseActivity.finish();
                        }
                    }
                }
                break;
            case R.id.rl_choose_time:
                chooseTime();
                break;
            case R.id.rl_choose_shop:
                openWeb();
                break;
            default:
                break;
        }
    }

    /**
     * 必选信息提醒
     */
    private void showAttentionDialog(String message, int type) {
        // The type is copied into a final local so the anonymous listener can switch on it. Only
        // type 1 has an action.
        CallPhoneDialog dialog = new CallPhoneDialog(mBaseActivity);
        dialog.setMessage(message + "？");
        final CallPhoneDialog finalDialog = dialog;
        final int status = type;
        dialog.setYesOnclickListener("去选导购", new CallPhoneDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finalDialog.dismiss();
                switch (status) {
                    case 1:
                        Intent mIntent = new Intent(mBaseActivity, SelectSpecialGuideActivity.class);
                        // mShopInfo is non-null at the only call site, because submit returns
                        // earlier when it is null. The chosen guide comes back through
                        // onActivityResult with code 1002.
                        mIntent.putExtra("orgID", mShopInfo.getOrgId());
                        startActivityForResult(mIntent, 1002);
                        break;

                    default:
                        break;
                }
            }
        });

        final CallPhoneDialog nextDialog = finalDialog;
        finalDialog.setNoOnclickListener("以后再说", new CallPhoneDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // A non-null placeholder, so a later submit skips the guide prompt.
                newGuideId = "skip";
                nextDialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 选择服务时间
     */
    private void chooseTime() {
        Calendar.getInstance();

        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // The listener is set again on each call. It writes the text for the first two picker
        // indexes into tvTimeInfo, whose non-empty text is what submit checks. The third index is
        // unused.
        pvTime.setOnoptionsSelectListener(new OptionsPickerViewCust.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的构造在此处做操作
                tvTimeInfo.setVisibility(View.VISIBLE);
                tvTimeInfo.setText(pvTime.getText(options1, option2));
            }
        });


        pvTime.show();
    }

    /**
     * 选择门店
     */
    private void openWeb() {
        // Request code 1002 matches the case in onActivityResult that parses the returned store
        // JSON.
        new H5LoadPage(mBaseActivity, "page/jingjiemall/offline/index.html", null, 1002);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A change of pay way needs no handling here, because submit reads the checked button when
        // it runs.
        switch (checkedId) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume. So when the host intent has extras, a guide id
        // from a 1002 result is replaced here by the host's "salesId", possibly null, while
        // servicePersonId keeps the result value.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle!=null){
            newGuideId = bundle.getString("salesId");
        }
    }
}
