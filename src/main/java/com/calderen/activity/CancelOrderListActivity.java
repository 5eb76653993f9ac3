/*
 * Shows cancellation orders in a paged pull-to-refresh list, and sends requests only when the user
 * is logged in. onRefresh requests page pageNo with 10 items per page. Pull-down clears the list
 * and restarts at page 1, while pull-up advances pageNo first. Successful pages are appended to
 * orderDetailBeans, and initView creates the adapter once and afterwards only notifies it. Failed
 * or rejected requests roll pageNo back, and tapping a row opens that row's cancel detail screen
 * by scheme URI.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.adapter.CancelOrderListAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.OrderDetailBean;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class CancelOrderListActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener,
        View.OnClickListener {

    @BindView(R.id.cancel_list)
    RecyclerView cancelRecyclerView;
    @BindView(R.id.store_house_ptr_frame) PtrClassicFrameLayout ptrFrame;
    private CancelOrderListAdapter cancelOrderListAdapter = null;
    /**
     * Null until the first successful page; it then holds that page's list object, and later pages
     * are added to it.
     */
    private List<OrderDetailBean> orderDetailBeans = null;
    /**
     * 1-based page number for the next request; it is rolled back on failure so it matches what
     * has actually loaded.
     */
    private int          pageNo          = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_order_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        ViewUtil.scaleContentView(this, R.id.linearlayout_content);

        setPageTitle("售后服务");

        initPtr();
        onRefresh();
    }

    private void initPtr() {
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Incremented before the request. Example: with pages 1 and 2 loaded, pageNo
                // becomes 3, and only page 3 is requested and appended.
                pageNo++;
                onRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared and the adapter notified before the request, so old rows are
                // not shown alongside the new page 1.
                if (orderDetailBeans != null) {
                    orderDetailBeans.clear();
                    if (cancelOrderListAdapter != null) {
                        cancelOrderListAdapter.notifyDataSetChanged();
                    }
                }
                pageNo = 1;
                onRefresh();
            }
        });
    }

    private void initView() {
        if (cancelOrderListAdapter == null) {
            cancelOrderListAdapter = new CancelOrderListAdapter(R.layout.item_cancel_order_list, orderDetailBeans);
            cancelOrderListAdapter.setOnRecyclerViewItemClickListener(this);
            cancelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            cancelRecyclerView.setAdapter(cancelOrderListAdapter);
        } else {
            cancelOrderListAdapter.notifyDataSetChanged();
        }
    }

    public void onRefresh() {
        // When not logged in, this goes to login, sends no request, and stops the pull indicator.
        if (UserUtils.isNotLogin(this)) {
            // The pull indicator is stopped even though no request is sent.
            ptrFrame.refreshComplete();
            AppCommon.jumpToLogin(this);
        } else {
            APIRequest.orderlist(10, pageNo, new ApiRequestCallback() {
                @Override
                public void callbackSuccess(String json) {
                    // The pull indicator is stopped first on every response, whatever its status.
                    ptrFrame.refreshComplete();

                    BasicResult<List<OrderDetailBean>> data = GsonUtils.getGson().fromJson(json,
                                                                                             new TypeToken<BasicResult<List<OrderDetailBean>>>() {
                                                                                             }.getType());

                    // Only status 0 adds rows; later pages are appended, while on the first load
                    // the body list itself becomes orderDetailBeans.
                    if (data.getStatus() == 0) {
                        if (orderDetailBeans != null) {
                            orderDetailBeans.addAll(data.getBody());
                        } else {
                            orderDetailBeans = data.getBody();
                        }
                    } else {
                        ToastUtil.showLongToast(CancelOrderListActivity.this, data.getMessage());
                        // A rejected page undoes the load-more increment without going below 1.
                        // Example: if page 3 is rejected, pageNo drops to 2, so the next pull-up
                        // asks for page 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Returning here skips initView, so the list on screen is unchanged.
                        return;
                    }

                    initView();
                }

                @Override
                public void callbackFail(VolleyError volleyError) {
                    ptrFrame.refreshComplete();
                    // A network failure gets the same rollback, so the next pull-up retries the
                    // page that failed.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.showLongToast(CancelOrderListActivity.this, R.string.error_new_hint);
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used as an index into orderDetailBeans, the list the adapter was created
        // with.
        OrderDetailBean bean = orderDetailBeans.get(position);
        // The detail screen reads this cancel order id back from the 'id' query parameter.
        SchemeManager.getInstance().naviActivity(this,
                                                 SchemeManager.assembleScheme("xfq2c://order/cancel_detail", "id",
                                                 bean.getCancelOrderId()),
                                                 null);
    }

    @OnClick(value = {R.id.btn_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Back goes through onBackPressed rather than finish().
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
