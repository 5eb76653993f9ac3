/*
 * Shows the user's order list filtered by order state, with pull-to-refresh, paged loading and
 * per-order actions. A filter radio group maps to a state code through orderState. loadData sends
 * that code and the current mPage to the server, and the reply comes back to this activity's
 * callbackSuccess or callbackFail, which append rows or roll the page back. Refreshes, filter
 * changes and a return after onPause reset to page 1 and clear the list first. Row taps open the
 * order detail. The label on a row's action button picks payment, a shipping reminder, logistics
 * or detail.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.MyOrderItemAdapter;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.IconFont;
import com.calderen.android.toc.lib.style.ui.NestRadioGroup;
import com.calderen.beans.NewOrderCreateBean;
import com.calderen.beans.OrderGoodsDetailBean;
import com.calderen.beans.OrderListBeans;
import com.calderen.beans.ViewLogisticsBean;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;
import com.calderen.utils.ToastUtil;
import com.calderen.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllOrderActivity extends BaseActivity implements NestRadioGroup.OnCheckedChangeListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener,
        ApiRequestCallback {

    // Maps the filter radio button ids to the order state sent to the server
    private static Map<Integer, Integer> orderState = new HashMap<>();
    /**
     * These state codes are the values sent to the order-list request. WAIT_ADVICE has no radio
     * button in orderState.
     */
    public static final int ALL_ORDER = -1;
    public static final int WAIT_PAY = 1;
    public static final int WAIT_SEND = 2;
    public static final int WAIT_GET_SELF = 3;
    public static final int WAIT_RECEIVE = 4;
    public static final int FINISH = 5;
    public static final int CANCEL = 6;
    public static final int WAIT_ADVICE = 7;
    public static final int SHIPMENT = 8;
    public static final int HARVEST = 9;
    public static final int APPLY_FOR_RETURN = 10;

    static {
        orderState.put(R.id.allOrder, ALL_ORDER);
        orderState.put(R.id.waitPay, WAIT_PAY);
        orderState.put(R.id.flyt_order_will_charge, WAIT_RECEIVE);
        orderState.put(R.id.flyt_order_wait_pick, WAIT_GET_SELF);
        orderState.put(R.id.waitSend, WAIT_SEND);
        orderState.put(R.id.applyForReturn, APPLY_FOR_RETURN);
        orderState.put(R.id.finished, FINISH);
        orderState.put(R.id.cancel, CANCEL);
        orderState.put(R.id.shipment, SHIPMENT);
        orderState.put(R.id.harvest, HARVEST);
    }

    /**
     * This flag is static, so it is shared by every instance. onPause sets it and onResume reloads
     * when it is set, so coming back to the screen starts again from page 1.
     */
    private static boolean mNeedRefresh = false;
    /**
     * Holds the page to request next. It starts at 1, rises on each load-more and is stepped back
     * when a load fails.
     */
    private int mPage = 1;
    private List<OrderListBeans> mDatas;
    private List<RadioButton> radios = new ArrayList<>();
    MyOrderItemAdapter mMyOrderItemAdapter;
    @BindView(R.id.recyclerview_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.showCondition)
    LinearLayout showCondtion;
    @BindView(R.id.arrow)
    IconFont arrowIcon;
    @BindView(android.support.design.R.id.title)
    TextView title;
    @BindView(R.id.flyt_ptr_content)
    PtrClassicFrameLayout mFlytPtrContent;
    @BindView(R.id.conditionBox)
    NestRadioGroup conditionGroup;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.layout_root);
        init();
        mNeedRefresh = false;
    }

    void init() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(layout.VERTICAL);
        mDatas = new ArrayList<>();
        mMyOrderItemAdapter = new MyOrderItemAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mMyOrderItemAdapter);
        mMyOrderItemAdapter.setOnRecyclerViewItemClickListener(this);
        mMyOrderItemAdapter.setOnRecyclerViewItemChildClickListener(this);

        getIntent().getData();
        // The filter can come from the launching URI's type query parameter. For example, type=2
        // loads state 2 and getKey(2) returns R.id.waitSend. That button is then checked and the
        // filter panel is toggled.
        type = getIntent().getData().getQueryParameter("type");
        conditionGroup.setOnCheckedChangeListener(this);

        if (type != null) {
            loadData(Integer.valueOf(type));
            int id = getKey(Integer.valueOf(type));

            // getKey returns 0 when no button maps to the code, as for WAIT_ADVICE = 7. In that
            // case, and for the all-orders button, nothing is pre-checked.
            if (id != 0 && id != R.id.allOrder) {
                RadioButton rb = (RadioButton) findViewById(id);
                rb.setChecked(true);
                setShowConditionState();
            }

        } else {
            loadData(AllOrderActivity.ALL_ORDER);
        }

        // Load-more asks for the next page under the currently checked filter. Pull-down refresh
        // clears the list and starts over at page 1.
        mFlytPtrContent.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                mPage++;
                loadData(orderState.get(conditionGroup.getCheckedRadioButtonId()));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onReload();
            }
        });
    }

    /**
     * The list is cleared and redrawn before the request, so stale rows vanish at once. mPage is
     * reset so callbackSuccess also clears on page 1.
     */
    private void onReload() {
        mDatas.clear();
        mMyOrderItemAdapter.notifyDataSetChanged();
        mPage = 1;
        loadData(orderState.get(conditionGroup.getCheckedRadioButtonId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNeedRefresh) onReload();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNeedRefresh = true;
    }

    /**
     * A linear search of orderState for the button id whose code equals type. Every mapped code is
     * distinct, so at most one id matches. The result is 0 when none does.
     */
    private Integer getKey(int type) {
        for (Map.Entry<Integer, Integer> entry : orderState.entrySet()) {
            Integer key = entry.getKey();
            Integer val = entry.getValue();
            if (type == val) {
                return key;
            }
        }
        return 0;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        // A new filter restarts paging and empties the list. It then hides the filter panel, sets
        // the title to the chosen button's text and loads page 1 for the mapped state.
        mPage = 1;
        mDatas.clear();
        mMyOrderItemAdapter.notifyDataSetChanged();
        ViewUtils.fadeOut(conditionGroup,null);
        setShowConditionState();
        TextView rb = (TextView) group.findViewById(checkedId);
        String text = rb.getText().toString();
        title.setText(text);
        loadData(orderState.get(checkedId));
    }

    @Override
    public void callbackSuccess(String json) {
        dismissProgressBar();
        Type type = new TypeToken<BasicResult<List<OrderListBeans>>>() {
        }.getType();
        BasicResult<List<OrderListBeans>> data = JsonUtil.fromJson(json, type);
        // Status 0 means success. On page 1 the list is replaced, and later pages are appended. A
        // null body leaves the list as it is.
        switch (data.getStatus()) {
            case 0:
                mFlytPtrContent.refreshComplete();
                List<OrderListBeans> orderlst = data.getBody();
                if (orderlst != null) {
                    if (mPage == 1) mDatas.clear();
                    mDatas.addAll(orderlst);
                    mMyOrderItemAdapter.notifyDataSetChanged();
                }
                break;
            default:
                mFlytPtrContent.refreshComplete();
                // On a failed page the number is stepped back, so the next load-more asks for that
                // page again. For example, a failed page 3 leaves mPage at 2, and the following
                // pull requests 3. Page 1 is never lowered.
                if (mPage > 1) mPage--;
                HandlerError.handleErrCode(this, data.getStatus(), data.getMessage());
                break;
        }
    }

    @Override
    public void callbackFail(VolleyError volleyError) {
        dismissProgressBar();
        mFlytPtrContent.refreshComplete();
        if (mPage > 1) mPage--;
        HandlerError.handleVolleyErrCode(volleyError);
    }

    /**
     * Shows the progress bar until a callback dismisses it. The request reports back to this
     * activity's own callbackSuccess and callbackFail.
     */
    private void loadData(int type) {
        showProgressBar(R.string.loading);
        APIRequest.orderlist(type, mPage, this);
    }


    @OnClick({R.id.goBack, R.id.showCondition, R.id.search, R.id.more})
    void doSomething(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.showCondition:
                setShowConditionState();
                break;
            case R.id.search:
                // Opens order search, passing the currently checked filter's state code as the
                // type parameter.
                String webUrl = SchemeManager.assembleScheme("xfq2c://order/search", "type", String.valueOf(orderState.get(conditionGroup.getCheckedRadioButtonId())));
                SchemeManager.getInstance().naviActivity(this, webUrl, null);
                break;
            case R.id.more:
                // Messages open only for a logged-in user. Otherwise the login screen is shown.
                if (UserUtils.isNotLogin(this)) {
                    AppCommon.jumpToLogin(this);
                } else {
                    SchemeManager.getInstance().naviActivity(this, "xfq2c://message", null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The arrow is chosen from the visibility before the toggle. A hidden panel is about to open,
     * so it gets the up arrow, and a shown panel gets the down arrow.
     */
    private void setShowConditionState() {
        if (conditionGroup.getVisibility() == View.GONE) {
            arrowIcon.setText(getResources().getText(R.string.icon_droplist_up));
        } else {
            arrowIcon.setText(getResources().getText(R.string.icon_droplist_down));
        }
        ViewUtils.toggle(conditionGroup, null);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row taps are ignored while the filter panel is showing.
        if (conditionGroup.getVisibility() == View.GONE) {

            String webUrl = SchemeManager.assembleScheme("xfq2c://order/detail", "id",
                    String.valueOf(mDatas.get(position).getOrderId()));

            SchemeManager.getInstance().naviActivity(this, webUrl, null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (conditionGroup.getVisibility() == View.GONE) {
            // The action is chosen by the text on the row's action button. The pay,
            // remind-shipment and view-logistics labels each have their own handler, and every
            // other label opens the order detail.
            TextView tv = (TextView) view.findViewById(R.id.tv_order_charge_now);
            String s = tv.getText().toString();
            OrderListBeans item = mDatas.get(position);
            switch (s) {
                case "立即支付":
                    immediatelyPay(item);
                    break;
                case "提醒发货":
                    remindShipment(item);
                    break;
                case "查看物流":
                    getLogisticsinfo(item);
                    break;
                case "查看详情":
                case "查看提货码":
                default:

                    String webUrl = SchemeManager.assembleScheme("xfq2c://order/detail", "id",
                            String.valueOf(mDatas.get(position).getOrderId()));
                    SchemeManager.getInstance().naviActivity(this, webUrl, null);
                    break;
            }
        }

    }

    /**
     * Asks the server for the order's logistics. With status 0 and a body, the parsed bean is
     * passed to ViewLogisticsActivity. With status 0 and no body, a toast says there is no
     * logistics information. Other statuses go to the error handler.
     */
    private void getLogisticsinfo(OrderListBeans orderListBeans) {
        String orderId = "" + orderListBeans.getOrderId();

        APIRequest.getLogistics(orderId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String response) {
                Gson gson = GsonUtils.getGson();
                ViewLogisticsBean viewLogisticsBean = gson.fromJson(response, ViewLogisticsBean.class);

                switch (viewLogisticsBean.getStatus()) {
                    case 0:
                        if (viewLogisticsBean.getBody() != null) {
                            Intent intent = new Intent(AllOrderActivity.this, ViewLogisticsActivity.class);
                            intent.putExtra("ViewLogistics", viewLogisticsBean);
                            startActivity(intent);
                        } else {
                            ToastUtil.show500Toast(AllOrderActivity.this, "暂无物流信息");
                        }
                        break;
                    default:
                        HandlerError.handleErrCode(AllOrderActivity.this, viewLogisticsBean.getStatus(),
                                viewLogisticsBean.getMessage());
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
     * Sends a reminder to ship the order. On status 0 a long toast confirms it, and any other
     * status goes to the error handler.
     */
    private void remindShipment(OrderListBeans orderListBeans) {
        String orderId = "" + orderListBeans.getOrderId();

        APIRequest.remindDeliverOrder(orderId, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String response) {
                Gson gson = GsonUtils.getGson();
                BasicResult basicResult = gson.fromJson(response, BasicResult.class);
                switch (basicResult.getStatus()) {
                    case 0:
                        ToastUtil.showLongToast(AllOrderActivity.this, "亲，已帮您催促发货了，请耐心等待");
                        break;
                    default:
                        HandlerError.handleErrCode(AllOrderActivity.this, basicResult.getStatus(),
                                basicResult.getMessage());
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
     * Builds the payment request from the list row and opens the order-created screen for a
     * result. The bundle carries the bean, the shipping model and a PayWay of "1".
     */
    private void immediatelyPay(OrderListBeans orderListBeans) {
        NewOrderCreateBean newOrderCreateBean = new NewOrderCreateBean();
        newOrderCreateBean.setRealPay(Integer.valueOf(orderListBeans.getRealPay()));
        newOrderCreateBean.setId(orderListBeans.getOrderId());

        newOrderCreateBean.setUnpayClose(orderListBeans.getUnpayClose());
        if (orderListBeans.getDetails() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // Goods names are joined one per line, and the trailing newline is removed. Names A
            // and B give "A\nB". An empty detail list gives an empty name.
            for (OrderGoodsDetailBean item : orderListBeans.getDetails()) {
                stringBuffer.append(item.getGoodsName());
                stringBuffer.append("\n");
            }
            if (stringBuffer.toString().endsWith("\n")) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
            newOrderCreateBean.setProdName(stringBuffer.toString());
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("com.calderen.toc.lib.base.data", newOrderCreateBean);
        bundle.putInt("INTENT_EXTRA_ARG1", orderListBeans.getShippingModel());
        bundle.putString("PayWay", "1");

        SchemeManager.getInstance().naviActivityForResult(this, SchemeManager.assembleScheme
                ("xfq2c://order/created", "id", "" + orderListBeans.getOrderId()), bundle, 2004);

    }

}
