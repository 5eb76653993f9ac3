/*
 * Lets the user choose between home delivery and store pickup and a pay option, then hands the
 * choice back to the caller through setResult. The PayModelBean passed in the intent decides which
 * delivery and pay buttons are enabled, by null checks on its offline and online members. Those
 * checks run at creation and again each time a delivery button is tapped. For delivery,
 * callbackSuccess fills an address list from the address query, and checkedPostion tracks the
 * chosen row. For pickup, the store comes from updateOperInfo's first result or from a picker
 * screen returned on request code 1002, and the time comes from the picker view. checkData reads
 * this shared state on confirm and either prompts for what is missing or finishes with the result
 * extras.
 */
package com.calderen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.AddrMgrItemAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.CustomerDeliverAddr;
import com.calderen.beans.PayModelBean;
import com.calderen.beans.PhysicatStoreBean;
import com.calderen.dialog.CallPhoneDialog;
import com.calderen.interfaces.AdapterCheckBoxChangedListener;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.H5LoadPage;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ItemDivider;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.ToastUtil;
import com.calderen.view.OptionsPickerViewCust;
import com.calderen.view.PickUpDateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择配送方式
 */
public class SelectDeliveryNewActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener, ApiRequestCallback, BaseQuickAdapter.OnRecyclerViewItemClickListener, AdapterCheckBoxChangedListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.selfpick_layout_ll)
    LinearLayout selfPickLl;
    @BindView(R.id.recyclerview_content)
    RecyclerView recyclerviewContent;
    @BindView(R.id.rg_select_delivery)
    RadioGroup rgDeliveryMethod;
    @BindView(R.id.rg_selfpick_pay_way)
    RadioGroup rgPayWay;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rlChooseTime;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.rl_choose_shop)
    RelativeLayout rlChooseShop;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rb_shop_delivery)
    RadioButton rbShopDelivery;
    @BindView(R.id.rb_shop_pick_up)
    RadioButton rbShopPickUp;
    @BindView(R.id.image_choose_shop_more)
    ImageView imageChooseShopMore;
    @BindView(R.id.tv_choose_shop)
    TextView tvChooseShop;
    @BindView(R.id.cash_on_delivery_selfpick_pay)
    RadioButton cashOnDeliverySelfpickPay;
    @BindView(R.id.on_line_selfpick_pay)
    RadioButton onLineSelfpickPay;
    @BindView(R.id.image_confirmorder_more)
    ImageView imageConfirmorderMore;

    /**
     * Time picker built once in onCreate and reused by chooseTime, which attaches a fresh
     * selection listener before each show.
     */
    private PickUpDateView pvTime;
    AddrMgrItemAdapter mAdapter;
    List<CustomerDeliverAddr> mDatas;
    /**
     * Pickup options from the incoming PayModelBean; stays null when pickup offers neither offline
     * nor online payment, which makes the pickup branch of onViewClicked stop after the label
     * change.
     */
    PayModelBean.GostoreBean gostoreBean;
    /**
     * Delivery options from the incoming PayModelBean; stays null when delivery offers neither
     * offline nor online payment.
     */
    PayModelBean.DeliveryBean deliveryBean;

    private PayModelBean goodsPayModelBean;
    private String orgId = null;
    /**
     * Guide id returned with the result; taken from a 1002 result, from the user's salesman id, or
     * set to "skip" when the user declines to pick a guide.
     */
    private String newGuideId = null;
    /**
     * Copied from the salesId extra of the last 1002 result, so it can stay null even when
     * newGuideId falls back to the user's salesman id.
     */
    private String servicePersonId = null;
    private int deliveryMethod = 0;
    private int payMethod = 0;

    private UserBean mUserBean;
    /**
     * Currently chosen store, set either by updateOperInfo (first store in the list) or by the
     * orgInfo extra of a 1002 result; checkData requires it for pickup.
     */
    private PhysicatStoreBean.BodyBean mShopInfo;
    /**
     * Index into mDatas of the selected address, or -1 when none is selected; reset to -1 whenever
     * the list is reloaded.
     */
    private int checkedPostion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_delivery_new);
        // Views must be bound before ControlPayMethod and initRecycleView touch them.
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        pvTime = new PickUpDateView(this, "");
        // May be null when the caller passes no extra; ControlPayMethod then changes nothing and
        // the layout's default checked buttons stay in force.
        goodsPayModelBean = (PayModelBean) getIntent().getSerializableExtra("goodsPayModelBean");
        mUserBean = UserUtils.getUserBean(this);
        // Runs before the list is set up so the visibility of the pickup panel and the address
        // list reflects which delivery method is available.
        ControlPayMethod(goodsPayModelBean);
        setPageTitle("选择配送及支付方式");
        initRecycleView();
        // A default store is fetched only when the user already has a salesman id; otherwise the
        // store has to be picked on the store list screen.
        if (!StringUtils.isEmpty(mUserBean.getSalesmanId())) {
            updateOperInfo();
        }
    }

    /**
     * 初始化收货地址列表
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewContent.setLayoutManager(layoutManager);
        // The address query is sent before mDatas and mAdapter exist. callbackSuccess clears and
        // fills mDatas and notifies mAdapter, so both must be set by the time the response is
        // handled. Errors from starting the request are only printed.
        try {
            loadAddr();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDatas = new ArrayList<>();
        // The adapter holds this same list object, so callbackSuccess updates it in place with
        // clear and addAll rather than replacing the reference.
        mAdapter = new AddrMgrItemAdapter(mDatas, 1);
        mAdapter.setOnRecyclerViewItemChildClickListener(this);
        // The footer row opens the address editor for a new address.
        mAdapter.addFooterView(listBottomView());
        mAdapter.setAdapterCheckBoxChangedListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        recyclerviewContent.addItemDecoration(new ItemDivider(this, R.drawable.recyclerview_item_decoration));
        recyclerviewContent.setAdapter(mAdapter);
    }

    /**
     * Inflates and scales the footer view; a tap anywhere on it calls addAddr.
     */
    private View listBottomView() {
        View bottomView = View.inflate(this, R.layout.view_address_add, null);
        ViewUtil.scaleContentView(bottomView, R.id.flyt_address_add);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddr();
            }
        });
        return bottomView;
    }

    private void addAddr() {
        Bundle bundle = new Bundle();
        // Request code 2 is shared with the edit button in onItemChildClick, and onActivityResult
        // reloads the whole list for it whatever the result code.
        SchemeManager.getInstance().naviActivityForResult(this, "xfq2c://user/addrEdit", bundle, 2);
    }

    /**
     * The response comes back to this activity's callbackSuccess and callbackFail, since the
     * activity passes itself as the callback.
     */
    private void loadAddr() throws Exception {
        APIRequest.queryAddrs(this);
    }

    /**
     * Greys out a delivery method whose gostore or delivery part has neither an offline nor an
     * online option, and checks the other method. It then greys out the pay buttons the checked
     * method lacks. Example: gostore.offline null, gostore.online set and pickup checked gives a
     * disabled cash button with online checked. Both gostore and delivery must be non-null, since
     * their members are read directly.
     */
    private void ControlPayMethod(PayModelBean goodsPayModelBean) {
        if (goodsPayModelBean != null) {
            if (goodsPayModelBean.gostore.offline == null && goodsPayModelBean.gostore.online == null) {
                rbShopPickUp.setEnabled(false);
                rbShopPickUp.setBackgroundResource(R.drawable.grey_bg);
                rbShopPickUp.setTextColor(Color.parseColor("#cccccc"));
                rbShopDelivery.setChecked(true);
                cashOnDeliverySelfpickPay.setText("货到付款");
                selfPickLl.setVisibility(View.GONE);
                recyclerviewContent.setVisibility(View.VISIBLE);
            } else {
                gostoreBean = goodsPayModelBean.gostore;
            }
            if (goodsPayModelBean.delivery.offline == null && goodsPayModelBean.delivery.online == null) {
                rbShopDelivery.setEnabled(false);
                rbShopDelivery.setBackgroundResource(R.drawable.grey_bg);
                rbShopDelivery.setTextColor(Color.parseColor("#cccccc"));
                rbShopPickUp.setChecked(true);
                cashOnDeliverySelfpickPay.setText("到店支付");
                selfPickLl.setVisibility(View.VISIBLE);
                recyclerviewContent.setVisibility(View.GONE);
            } else {
                deliveryBean = goodsPayModelBean.delivery;
            }
            // Needs one button in the group to be checked at this point, either by the layout or
            // by the branches above.
            RadioButton rbDeliveyMethod = (RadioButton) findViewById(rgDeliveryMethod.getCheckedRadioButtonId());
            // Only the pay pair for the checked method is restricted here; the other method's
            // rules are applied when its button is tapped in onViewClicked.
            if (rbDeliveyMethod.getText().toString().equals("送货上门")) {
                if (deliveryBean.offline == null) {
                    cashOnDeliverySelfpickPay.setEnabled(false);
                    cashOnDeliverySelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    cashOnDeliverySelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    onLineSelfpickPay.setChecked(true);
                }
                if (deliveryBean.online == null) {
                    onLineSelfpickPay.setEnabled(false);
                    onLineSelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    onLineSelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    cashOnDeliverySelfpickPay.setChecked(true);
                }
            } else {
                if (gostoreBean.offline == null) {
                    cashOnDeliverySelfpickPay.setEnabled(false);
                    cashOnDeliverySelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    cashOnDeliverySelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    onLineSelfpickPay.setChecked(true);
                }
                if (gostoreBean.online == null) {
                    onLineSelfpickPay.setEnabled(false);
                    onLineSelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    onLineSelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    cashOnDeliverySelfpickPay.setChecked(true);
                }
            }
        }
    }

    /**
     * Handles the back, confirm, delivery-method, time and store rows by switching on the clicked
     * view's id.
     */
    @OnClick({2131558408, 2131558891, 2131558892, 2131558895, 2131558896, 2131558898, 2131558900, 2131558412})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                checkData();
                break;
            // Switches to home delivery: shows the address list and re-derives both pay buttons
            // from deliveryBean. When both options exist, the cash button is checked first and the
            // online button last, so online ends checked. With only offline, cash is checked; with
            // only online, online is checked.
            case R.id.rb_shop_delivery:
                selfPickLl.setVisibility(View.GONE);
                recyclerviewContent.setVisibility(View.VISIBLE);
                cashOnDeliverySelfpickPay.setEnabled(true);
                onLineSelfpickPay.setEnabled(true);
                cashOnDeliverySelfpickPay.setText("货到付款");
                // With no delivery options, both pay buttons stay enabled as just reset above.
                if (deliveryBean == null) {
                    break;
                }
                if (deliveryBean.offline == null) {
                    cashOnDeliverySelfpickPay.setEnabled(false);
                    cashOnDeliverySelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    cashOnDeliverySelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    onLineSelfpickPay.setChecked(true);
                } else {
                    cashOnDeliverySelfpickPay.setEnabled(true);
                    cashOnDeliverySelfpickPay.setBackgroundResource(R.drawable.rb_background);
                    cashOnDeliverySelfpickPay.setTextColor(getResources().getColorStateList(R.color.text_selector));
                    cashOnDeliverySelfpickPay.setChecked(true);
                }
                if (deliveryBean.online == null) {
                    onLineSelfpickPay.setEnabled(false);
                    onLineSelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    onLineSelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    cashOnDeliverySelfpickPay.setChecked(true);
                } else {
                    onLineSelfpickPay.setEnabled(true);
                    onLineSelfpickPay.setBackgroundResource(R.drawable.rb_background);
                    onLineSelfpickPay.setTextColor(getResources().getColorStateList(R.color.text_selector));
                    onLineSelfpickPay.setChecked(true);
                }
                break;
            // Switches to pickup: shows the time and store panel and applies gostoreBean's options
            // the same way, so online ends checked when both exist.
            case R.id.rb_shop_pick_up:
                selfPickLl.setVisibility(View.VISIBLE);
                recyclerviewContent.setVisibility(View.GONE);
                cashOnDeliverySelfpickPay.setText("到店支付");
                // The enabled state is not reset first in this branch, so with no pickup options
                // the pay buttons keep their current state.
                if (gostoreBean == null) {
                    break;
                }
                if (gostoreBean.offline == null) {
                    cashOnDeliverySelfpickPay.setEnabled(false);
                    cashOnDeliverySelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    cashOnDeliverySelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    onLineSelfpickPay.setChecked(true);
                } else {
                    cashOnDeliverySelfpickPay.setEnabled(true);
                    cashOnDeliverySelfpickPay.setBackgroundResource(R.drawable.rb_background);
                    cashOnDeliverySelfpickPay.setTextColor(getResources().getColorStateList(R.color.text_selector));
                    cashOnDeliverySelfpickPay.setChecked(true);
                }
                if (gostoreBean.online == null) {
                    onLineSelfpickPay.setEnabled(false);
                    onLineSelfpickPay.setBackgroundResource(R.drawable.grey_bg);
                    onLineSelfpickPay.setTextColor(Color.parseColor("#cccccc"));
                    cashOnDeliverySelfpickPay.setChecked(true);
                } else {
                    onLineSelfpickPay.setEnabled(true);
                    onLineSelfpickPay.setBackgroundResource(R.drawable.rb_background);
                    onLineSelfpickPay.setTextColor(getResources().getColorStateList(R.color.text_selector));
                    onLineSelfpickPay.setChecked(true);
                }
                break;
            case R.id.rl_choose_time:
                chooseTime();
                break;
            case R.id.rl_choose_shop:
                Intent intent = new Intent(this, PhysicalStroeListAcitvity.class);
                intent.putExtra("from", "SelectDeliveryActivity");
                // Request code 1002 is shared with the guide picker in showAttentionDialog;
                // onActivityResult reads both results the same way.
                startActivityForResult(intent, 1002);
                break;
        }
    }


    /**
     * 确认检查数据
     */
    private void checkData() {
        // Both the delivery method and the pay way are read from the checked buttons' text, so
        // each group needs a checked button. The pay label itself is returned as payWay.
        RadioButton rbDeliveyMethod = (RadioButton) findViewById(rgDeliveryMethod.getCheckedRadioButtonId());
        String deliverMethod = rbDeliveyMethod.getText().toString();
        RadioButton rbPayway = (RadioButton) findViewById(rgPayWay.getCheckedRadioButtonId());
        String payway = rbPayway.getText().toString();
        if (deliverMethod.equals("送货上门")) {
            // Home delivery cannot finish until a list row is selected.
            if (checkedPostion == -1) {
                ToastUtil.show500Toast(this, "请选择收货地址");
            } else {
                Intent data = new Intent();
                // Returns the address object at the selected list position.
                data.putExtra("com.calderen.toc.lib.base.data", mDatas.get(checkedPostion));
                data.putExtra("payWay", payway);
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            // Pickup checks run in order: the time first (opening the picker instead of a toast),
            // then the store object, then the store text. Only one prompt appears per tap.
            if (tvTimeInfo.getText().length() == 0) {
                chooseTime();
            } else if (mShopInfo == null) {
                ToastUtil.show500Toast(this, "请选择门店地址!");
            } else if (tvShopInfo.getText().length() == 0) {
                ToastUtil.show500Toast(SelectDeliveryNewActivity.this, "请选择门店地址!");
            } else {
                orgId = mShopInfo.getOrgId();
                // With no guide from a 1002 result, the user's own salesman id is used.
                if (newGuideId == null) {
                    newGuideId = mUserBean.getSalesmanId();
                }
                // Example: with no guide anywhere, the first confirm opens the dialog. Choosing
                // "以后再说" sets newGuideId to "skip", so the next confirm finishes with guideId
                // "skip".
                if (newGuideId == null) {
                    showAttentionDialog("您还没有导购，是否现在就去选择导购", 1);
                } else {
                    //设置返回数据信息
                    Intent intent = new Intent();
                    // storeId and the value key both carry the store's org id.
                    intent.putExtra("INTENT_EXTRA_ARG1", mShopInfo.getAddress());
                    intent.putExtra("INTENT_EXTRA_ARG2", tvTimeInfo.getText().toString());
                    intent.putExtra("com.calderen.toc.lib.base.value", mShopInfo.getOrgId());
                    intent.putExtra("payWay", payway);
                    intent.putExtra("servicePhone", mShopInfo.getPhoneNo());
                    intent.putExtra("servicePersonId", servicePersonId);
                    intent.putExtra("guideId", newGuideId);
                    intent.putExtra("storeId", orgId);
                    if (mShopInfo != null) {
                        intent.putExtra("INTENT_EXTRA_ARG3", mShopInfo.getOrgName());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
                String selfPickTime = tvTimeInfo.getText().toString();
                if (TextUtils.isEmpty(selfPickTime)) {
                    chooseTime();
                } else {
                    String shopAddress = tvShopInfo.getText().toString();
                    if (TextUtils.isEmpty(shopAddress)) {
                        ToastUtil.show500Toast(this, "请选择提货门店");
                    }
                }
            }
        }
    }

    /**
     * 提示去选择导购的对话框
     *
     * @param message
     * @param type
     */
    private void showAttentionDialog(String message, final int type) {
        // Appends a full-width question mark to the message. The yes button opens the picker for
        // the given type, and the no button records a skip.
        final CallPhoneDialog dialog = new CallPhoneDialog(this);
        dialog.setMessage(message + "？");
        dialog.setYesOnclickListener("去选导购", new CallPhoneDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                // Type 1 opens guide selection for the chosen store. mShopInfo is non-null here
                // because checkData only calls this after checking it.
                switch (type) {
                    case 1:
                        Intent mIntent = new Intent(SelectDeliveryNewActivity.this, SelectSpecialGuideActivity.class);
                        mIntent.putExtra("orgID", mShopInfo.getOrgId());
                        startActivityForResult(mIntent, 1002);
                        break;
                }
            }
        });
        dialog.setNoOnclickListener("以后再说", new CallPhoneDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // A non-null marker, so checkData's null check passes on the next confirm and the
                // dialog is not shown again.
                newGuideId = "skip";
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择时间
     */
    private void chooseTime() {
        // The picker is not cyclic and can be dismissed. Only the first two selected option
        // indexes are used to build the time text.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnoptionsSelectListener(new OptionsPickerViewCust.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Filling tvTimeInfo is what lets checkData's pickup branch get past its time
                // check.
                tvTimeInfo.setText(pvTime.getText(options1, option2));
            }
        });
        pvTime.show();
    }

    /**
     * 打开web
     */
    private void openWeb() {
        new H5LoadPage(this, "page/jingjiemall/offline/index.html", null, 1002);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The result code is not checked, so a cancelled add or edit still reloads the addresses.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                try {
                    loadAddr();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Handles both the store list and the guide picker. A missing salesId extra sets
            // newGuideId back to null, so checkData falls back to the salesman id.
            case 1002:
                if (data != null) {
                    String json = data.getStringExtra("com.calderen.toc.lib.base.value");
                    newGuideId = data.getStringExtra("salesId");
                    data.getStringExtra("orgInfo");
                    // getSerializableExtra returns null when orgInfo is absent, so a result
                    // without it clears the chosen store and checkData asks for one again.
                    mShopInfo = (PhysicatStoreBean.BodyBean) data.getSerializableExtra("orgInfo");
                    // servicePersonId always mirrors the salesId of the latest 1002 result.
                    servicePersonId = newGuideId;
                    if (!StringUtils.isEmpty(json)) {
                        tvShopInfo.setVisibility(View.VISIBLE);
                        tvShopInfo.setText(mShopInfo.getOrgName());
                    }
                    // Shows the store name whenever a store object came back, whether or not the
                    // value extra was present.
                    if (mShopInfo != null) {
                        tvShopInfo.setVisibility(View.VISIBLE);
                        tvShopInfo.setText(mShopInfo.getOrgName());
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.editButton:
                Intent intent = new Intent(this, AddrMgrEditActivity.class);
                intent.putExtra(CustomerDeliverAddr.class.getSimpleName(), JsonUtil.toJson(mDatas.get(position)));
                intent.putExtra("operType", 2);
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Single-selection toggle. Nothing selected, tap row 2: checkedPostion becomes 2 and row 2 is
     * flipped to selected. Tap row 2 again: the first block flips it off, so checkedPostion goes
     * back to -1. Tap row 0 while row 2 is selected: row 2 is flipped off, then row 0 flipped on
     * and checkedPostion becomes 0.
     */
    @Override
    public void onItemClick(View view, final int position) {
        if (checkedPostion != -1) {
            CustomerDeliverAddr customerDeliverAddr = mDatas.get(checkedPostion);
            customerDeliverAddr.setSelected(!customerDeliverAddr.isSelected());
            mDatas.set(checkedPostion, customerDeliverAddr);
        }
        if (checkedPostion == position) {
            if (!mDatas.get(checkedPostion).isSelected()) {
                checkedPostion = -1;
            }
            // The refresh is posted to run after this callback returns, instead of notifying the
            // adapter from inside its own dispatch.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(position);
                }
            });
        } else {
            // A different row became selected, so every row is refreshed to clear the old row's
            // mark.
            checkedPostion = position;
            CustomerDeliverAddr customerDeliverAddr = mDatas.get(position);
            customerDeliverAddr.setSelected(customerDeliverAddr.isSelected() ? false : true);
            mDatas.set(position, customerDeliverAddr);
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same toggle as onItemClick, driven by a row's checkbox. The newly selected row takes the
     * checkbox state instead of a flip.
     */
    @Override
    public void onCheckedChanged(final int position, boolean isChecked) {
        if (checkedPostion != -1) {
            CustomerDeliverAddr customerDeliverAddr = mDatas.get(checkedPostion);
            customerDeliverAddr.setSelected(!customerDeliverAddr.isSelected());
            mDatas.set(checkedPostion, customerDeliverAddr);
        }
        if (checkedPostion == position) {
            if (!mDatas.get(checkedPostion).isSelected()) {
                checkedPostion = -1;
            }
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(position);
                }
            });
        } else {
            checkedPostion = position;
            CustomerDeliverAddr customerDeliverAddr = mDatas.get(position);
            // With isChecked false, checkedPostion still moves to this row while the row is
            // unselected, so checkData would return it.
            customerDeliverAddr.setSelected(isChecked);
            mDatas.set(position, customerDeliverAddr);
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void callbackSuccess(String json) {
        // Parses the address list response; a non-zero status goes to the shared error handler and
        // leaves the list unchanged.
        BasicResult<List<CustomerDeliverAddr>> data = JsonUtil.fromJson(json, new TypeToken<BasicResult<List<CustomerDeliverAddr>>>() {
        }.getType());
        switch (data.getStatus()) {
            case 0:
                if (data != null) {
                    mDatas.clear();
                    // Old indexes are meaningless after a reload, so the selection is cleared
                    // along with the data.
                    checkedPostion = -1;
                    if (data.getBody() != null) {
                        mDatas.addAll(data.getBody());
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                HandlerError.handleErrCode(this, data.getStatus(), data.getMessage());
                break;
        }
    }

    @Override
    public void callbackFail(VolleyError volleyError) {

    }

    /**
     * 查询门店信息
     */
    private void updateOperInfo() {
        // The progress bar is dismissed in both callbacks, so it never outlives the request.
        showProgressBar(R.string.loading);
        APIRequest.getTocStoreList(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                dismissProgressBar();
                BasicResult<ArrayList<PhysicatStoreBean.BodyBean>> data = GsonUtils.getGson().fromJson(json, new TypeToken<BasicResult<ArrayList<PhysicatStoreBean.BodyBean>>>() {
                }.getType());
                switch (data.getStatus()) {
                    case 0:
                        if (data.getBody() != null && data.getBody().size() > 0) {
                            // The first store in the response becomes the default pickup store; an
                            // empty body leaves mShopInfo as it was.
                            mShopInfo = data.getBody().get(0);
                            tvShopInfo.setVisibility(View.VISIBLE);
                            if (mShopInfo != null && mShopInfo.getOrgName() != null) {
                                tvShopInfo.setText(mShopInfo.getOrgName());
                            }
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(SelectDeliveryNewActivity.this, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                dismissProgressBar();
            }
        });
    }

}
