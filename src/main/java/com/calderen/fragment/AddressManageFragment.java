/*
 * Shows the customer's delivery addresses in a list, lets the user pick one along with a payment
 * way, and returns both to the host activity. onViewCreated starts the address query through
 * APIRequest.queryAddrs with this fragment as the callback, and callbackSuccess refills mDatas and
 * refreshes mAdapter. Row taps and row checkbox changes run nearly the same toggle, which keeps
 * checkedPostion on the single selected row, or -1 for none. confirm reads that index and the
 * checked radio button. The edit button and the footer's add row open the address editor with
 * request code 2, and onActivityResult reloads the list when that code comes back.
 */
package com.calderen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.calderen.activity.AddrMgrEditActivity;
import com.calderen.adapter.AddrMgrItemAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.CustomerDeliverAddr;
import com.calderen.beans.PayModelBean;
import com.calderen.interfaces.AdapterCheckBoxChangedListener;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ItemDivider;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理面板
 */

public class AddressManageFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener,
        ApiRequestCallback, BaseQuickAdapter.OnRecyclerViewItemClickListener, AdapterCheckBoxChangedListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Set from the host activity's intent extra of the same name; any non-null value hides the
     * payment-method row in onCreateView.
     */
    String different = null;
    private final static String TAG = AddressManageFragment.class.getName();

    public static final int MODE_PICK = 1;//拣选
    public static final int MODE_NORMAL = 0;//普通

    @BindView(R.id.recyclerview_content)
    RecyclerView mRecyclerView;
    AddrMgrItemAdapter mAdapter;
    List<CustomerDeliverAddr> mDatas;
    /**
     * Read from the arguments in onCreate and only handed on to AddrMgrItemAdapter; this class
     * does not branch on it itself.
     */
    private int mode;
    @BindView(R.id.rg_pay_way)
    RadioGroup rgPayWay;
    @BindView(R.id.rl_pay_method)
    RelativeLayout rlPayMethod;
    @BindView(R.id.cash_on_delivery_pay)
    RadioButton rbOffline;
    @BindView(R.id.on_line_pay)
    RadioButton rbOnline;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Index in mDatas of the selected address, or -1 when nothing is selected; confirm refuses to
     * finish while it is -1.
     */
    private int checkedPostion = -1;
    /**
     * Taken from the "delivery" argument; its online and offline flags decide which payment radio
     * buttons stay enabled.
     */
    private PayModelBean.DeliveryBean deliveryBean;

    public static AddressManageFragment newInstance() {
        return newInstance(MODE_NORMAL);
    }

    /**
     * Stores the mode under the argument key that onCreate reads back, so the mode is still there
     * when the fragment is re-created from its arguments.
     */
    public static AddressManageFragment newInstance(int mode) {
        AddressManageFragment fragment = new AddressManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.calderen.toc.lib.base.value", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MODE_NORMAL is the fallback when the key is absent.
        mode = getArguments().getInt("com.calderen.toc.lib.base.value", MODE_NORMAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mView = inflater.inflate(R.layout.fragment_address_manage, container, false);
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(this.mView, R.id.layout_root);
        // This value comes from the activity's intent, not from this fragment's arguments.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            different = extras.getString("different");
        }
        if (different != null) {
            rlPayMethod.setVisibility(View.GONE);
        } else {
            rlPayMethod.setVisibility(View.VISIBLE);
        }
        // The radio buttons are restricted only when a delivery bean is passed; without one, both
        // stay enabled.
        deliveryBean = (PayModelBean.DeliveryBean) getArguments().getSerializable("delivery");
        if (deliveryBean != null) {
            String offline = deliveryBean.offline;
            String online = deliveryBean.online;
            // Any value other than exactly "1", including null, disables that option. An
            // unavailable online option also pre-checks cash on delivery. Example: online "0" and
            // offline "1" leave only the offline button usable, and it is checked.
            if (online == null || !online.equals("1")) {
                rbOnline.setEnabled(false);
                rbOnline.setBackgroundResource(R.drawable.grey_bg);
                rbOnline.setTextColor(Color.parseColor("#cccccc"));
                rbOffline.setChecked(true);
            }

            if (offline == null || !offline.equals("1")) {
                rbOffline.setEnabled(false);
                rbOffline.setBackgroundResource(R.drawable.grey_bg);
                rbOffline.setTextColor(Color.parseColor("#cccccc"));
            }
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mBaseActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        rgPayWay.setOnCheckedChangeListener(this);
        try {
            // Starts the asynchronous query; the answer arrives in callbackSuccess or
            // callbackFail, and an exception while sending is only printed.
            loadAddr();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This list is the adapter's backing list: callbackSuccess clears and refills the same
        // instance and then notifies, so it must not be swapped for a new list.
        mDatas = new ArrayList<>();
        mAdapter = new AddrMgrItemAdapter(mDatas, mode);
        mAdapter.setOnRecyclerViewItemChildClickListener(this);
        // The footer is a fixed add-address row shown after the last address.
        mAdapter.addFooterView(listBottomView());
        mAdapter.setAdapterCheckBoxChangedListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        btnConfirm.setVisibility(View.VISIBLE);

        mRecyclerView.addItemDecoration(new ItemDivider(getContext(), R.drawable.recyclerview_item_decoration));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the footer row; a tap anywhere on it calls addAddr.
     */
    private View listBottomView() {
        final View view = View.inflate(mBaseActivity, R.layout.view_address_add, null);
        ViewUtil.scaleContentView(view, R.id.flyt_address_add);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddr();
            }
        });

        return view;
    }

    /**
     * Opens the editor with an empty bundle and request code 2, the same code onActivityResult
     * reloads on.
     */
    void addAddr() {
        Bundle extras = new Bundle();
        SchemeManager.getInstance().naviActivityForResult(mBaseActivity, "xfq2c://user/addrEdit", extras, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so the list also reloads when the editor was left without
        // saving.
        switch (requestCode) {
            case 2://修改或新增地址返回
                try {
                    loadAddr();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void loadAddr() throws Exception {
        APIRequest.queryAddrs(this);
    }

    /**
     * Parses the response into a BasicResult holding an address list and returns silently if that
     * gives null. Status 0 replaces the list; any other status is passed with the server message
     * to HandlerError.
     */
    @Override
    public void callbackSuccess(String response) {
        CalderenLog.d(TAG, "地址报文:" + response);
        BasicResult<List<CustomerDeliverAddr>> data = (BasicResult) JsonUtil.fromJson(response, new TypeToken<BasicResult<List<CustomerDeliverAddr>>>() {
        }.getType());
        if (data == null) {
            return;
        }
        switch (data.getStatus()) {
            case 0:
                if (data != null) {
                    // The selection is dropped before refilling so that the old index cannot point
                    // at a different address afterwards.
                    checkedPostion = -1;
                    mDatas.clear();
                    // A null body leaves the list empty.
                    if (data.getBody() != null) {
                        mDatas.addAll(data.getBody());
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                break;
        }
    }

    @Override
    public void callbackFail(VolleyError error) {
        HandlerError.handleVolleyErrCode(error);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.editButton:
                Intent intent = new Intent(mBaseActivity, AddrMgrEditActivity.class);
                intent.putExtra(CustomerDeliverAddr.class.getSimpleName(), JsonUtil.toJson(mDatas.get(position)));//发过去了,接收方收起来就行
                intent.putExtra("operType", 2);
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Single-selection toggle. The flag of the previously selected row is flipped first. Tapping
     * that same row leaves it unselected and resets the index to -1; tapping another row makes it
     * the selection and flips its flag. Example: row 1 selected, tap row 3: row 1 becomes
     * unselected, checkedPostion becomes 3, row 3 becomes selected. The refresh is posted to a
     * Handler on the current thread's looper, so it runs after this callback returns.
     */
    @Override
    public void onItemClick(View view, final int position) {
        if (checkedPostion != -1) {
            CustomerDeliverAddr entity = mDatas.get(checkedPostion);
            entity.setSelected(!entity.isSelected());
            mDatas.set(checkedPostion, entity);
        }
        if (checkedPostion == position) {//如果是选中的，则取消
            // In the usual case the flip above has already cleared this row's flag, so the
            // selection resets to none.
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
        } else {//未选中的需要选中
            checkedPostion = position;
            CustomerDeliverAddr entity = mDatas.get(position);
            entity.setSelected(entity.isSelected() ? false : true);
            mDatas.set(position, entity);
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        if (checkedPostion == -1) {
            ToastUtil.show500Toast(getContext(), "请选择收货地址");
        } else {
            // The payment way is returned as the button's visible text, not as its id.
            RadioButton radioButton = (RadioButton) getActivity().findViewById(rgPayWay.getCheckedRadioButtonId());
            String trim = radioButton.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("com.calderen.toc.lib.base.data", mDatas.get(checkedPostion));
            intent.putExtra("payWay", trim);
            mBaseActivity.setResult(Activity.RESULT_OK, intent);
            mBaseActivity.finish();
        }
    }

    /**
     * Same toggle as onItemClick, driven by the row's checkbox. The only difference is that a
     * newly chosen row takes isChecked instead of a flip of its flag.
     */
    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        if (checkedPostion != -1) {
            CustomerDeliverAddr entity = mDatas.get(checkedPostion);
            entity.setSelected(!entity.isSelected());
            mDatas.set(checkedPostion, entity);
        }
        if (checkedPostion == position) {//如果是选中的，则取消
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
            CustomerDeliverAddr entity = mDatas.get(position);
            entity.setSelected(isChecked);
            mDatas.set(position, entity);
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
     * Neither payment choice does anything here; confirm reads the choice later from rgPayWay.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.cash_on_delivery_pay:
                break;
            case R.id.on_line_pay:
                break;
        }
    }
}
