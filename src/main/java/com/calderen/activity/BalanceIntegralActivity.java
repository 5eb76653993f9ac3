/*
 * Lists the user's points records page by page in a RecyclerView inside a pull-to-refresh frame,
 * and shows the currently available points. onCreate hides the content behind a progress dialog,
 * sets up refresh through initPtr, then loads page pageNo through initData. Each response sets or
 * extends the shared list, and initView builds the adapter once and afterwards only notifies it.
 * Pulling down clears the list and reloads page 1, pulling up loads the next page, and a failed
 * page moves pageNo back so that the next pull-up asks for the same page again.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.adapter.BalanceIntegralAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.BalanceIntegralBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class BalanceIntegralActivity extends BaseActivity {
    @BindView(R.id.tv_available_points)
    TextView tvAvailablePoints;
    @BindView(R.id.balance_integral_recyclerView)
    RecyclerView balanceIntegralRecyclerView;
    @BindView(R.id.balance_integral_ptr_frame)
    PtrClassicFrameLayout balanceIntegralPtrFrame;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Stays null until the first successful page. The adapter is built with this same list object,
     * so later appends and clears on it are what the adapter shows.
     */
    private List<BalanceIntegralBean.BodyBean.ItemsBean> datas = null;
    private BalanceIntegralAdapter adapter = null;
    @BindView(R.id.linearlayout_content)
    LinearLayout rootLayout;
    /**
     * Page numbers start at 1; onRefreshBegin resets the value to 1 and onLoadMoreBegin raises it
     * by one.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate; BaseActivity.onCreate only stores the fragment
        // manager and the activity reference, so this order does not affect it.
        setContentView(R.layout.activity_balance_lntegral);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.linearlayout_content);
        setPageTitle(getResources().getString(R.string.balance_points));
        // Content stays hidden until the first response, success or failure, makes it visible.
        rootLayout.setVisibility(View.INVISIBLE);
        showProgressBar(getResources().getString(R.string.loading));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initPtr();
        initData();
    }

    private void initView() {
        if (adapter == null) {
            adapter = new BalanceIntegralAdapter(this, datas);
            balanceIntegralRecyclerView.setAdapter(adapter);
            balanceIntegralRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        APIRequest.getCustPointRecord(pageNo, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                dismissProgressBar();
                rootLayout.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                BalanceIntegralBean data = gson.fromJson(json, BalanceIntegralBean.class);
                // Status 0 means success; any other status is passed to HandlerError together with
                // the server message.
                switch (data.getStatus()) {
                    case 0:
                        if (data.getBody() != null) {
                            // Later pages are appended to the existing list, while the first
                            // response's list becomes datas itself and is then handed to the
                            // adapter by initView.
                            if (datas != null) {
                                List<BalanceIntegralBean.BodyBean.ItemsBean> items = data.getBody().getItems();
                                datas.addAll(items);
                            } else {
                                datas = data.getBody().getItems();
                            }
                            if (data.getBody().getCurPoint() != null) {
                                tvAvailablePoints.setText(SUtils.parseEmpty(data.getBody().getCurPoint()));
                            } else {
                                tvAvailablePoints.setText("0");
                            }
                            initView();
                        }
                        // refreshComplete runs on every path, which ends the pull animation for
                        // both refresh and load-more.
                        balanceIntegralPtrFrame.refreshComplete();
                        break;
                    default:
                        // For example, load-more raises pageNo from 2 to 3; if page 3 fails it
                        // drops back to 2, so the next pull-up requests 3 again. Page 1 never goes
                        // below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        balanceIntegralPtrFrame.refreshComplete();
                        HandlerError.handleErrCode(BalanceIntegralActivity.this, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                dismissProgressBar();
                rootLayout.setVisibility(View.VISIBLE);
                if (pageNo > 1) {
                    pageNo--;
                }
                balanceIntegralPtrFrame.refreshComplete();
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    private void initPtr() {
        balanceIntegralPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pageNo++;
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing the shared list and notifying empties the screen right away, before
                // page 1 arrives.
                if (datas != null) {
                    datas.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                pageNo = 1;
                initData();
            }
        });

    }

}
