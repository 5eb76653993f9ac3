/*
 * Lists the user's reservation orders in pages, filtered by a status chosen in a radio group, with
 * pull-to-refresh and load-more. Every reload starts from page 1 with a cleared list: a pull
 * refresh, a change of filter, and each onResume, which also supplies the first load after
 * onCreate. initData sends the request and tags page-1 reloads with a new sequence number, so
 * answers to older reloads are dropped. Successful pages are appended to datas and shown through
 * initListView, and tapping a row opens the order detail screen with that row's order id.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.adapter.ReservationOrderAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.ReserveOrderListBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 我的预约界面
 */
public class MyReservationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.rg_select_order_statue)
    RadioGroup rgSelectOrderStatue;
    @BindView(R.id.my_reservate_recycler)
    RecyclerView myReservateRecycler;
    @BindView(R.id.my_reservate_swipe)
    PtrClassicFrameLayout myReservateSwipe;

    /**
     * One-based page of the next request; load-more raises it and a failed load-more lowers it
     * again.
     */
    private int pageNo = 1;
    /**
     * Status filter sent with each request and set by the radio group: rb_all sets it empty, and
     * the other buttons set "1", "2" or "3".
     */
    private String status = "";
    private ReservationOrderAdapter adapter = null;
    /**
     * Stays null until the first successful page, and that same success path calls initListView.
     * As a result, adapter is never null while datas is non-null, which the clear-and-notify code
     * below relies on.
     */
    private List<ReserveOrderListBean.BodyBean.DataBean> datas = null;
    /**
     * Generation counter for page-1 reloads; a response whose captured seq differs from it is
     * ignored.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_reservation);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ViewUtil.scaleContentView(this, R.id.reservation_film_ll);
        initTitle();
        initPtr();
        initView();
    }

    private void initView() {
        rgSelectOrderStatue.setOnCheckedChangeListener(this);
    }

    private void initListView() {
        if (adapter == null) {
            adapter = new ReservationOrderAdapter(datas);
            adapter.setOnItemClickListener(new ReservationOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // postion indexes datas, which the adapter was built from.
                    String orderId = datas.get(postion).getOrderId();
                    Intent intent = new Intent(MyReservationActivity.this, ReservationOrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    MyReservationActivity.this.startActivity(intent);
                }
            });
            myReservateRecycler.setAdapter(adapter);
            myReservateRecycler.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Only a reload from page 1 supersedes earlier requests; a load-more keeps their answers.
        final int seq = pageNo == 1 ? ++requestSeq : requestSeq;
        APIRequest.getReserveOrderList(status, pageNo, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                // If the filter changes while the first load is pending, the first load holds seq
                // 1 and the filter reload takes 2. The late answer to seq 1 then returns here
                // without touching the list.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                ReserveOrderListBean bean = gson.fromJson(json, ReserveOrderListBean.class);
                if (bean != null) {
                    myReservateSwipe.refreshComplete();
                    switch (bean.getStatus()) {
                        case 0:
                            if (datas != null) {
                                datas.addAll(bean.getBody().getData());
                            } else {
                                // The first page's list becomes datas; after that, reloads clear
                                // this same list and every later page is appended to it.
                                datas = bean.getBody().getData();
                            }
                            initListView();
                            break;
                        default:
                            // Undoes the load-more increment so the same page is requested next
                            // time; page 1 is never lowered.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            HandlerError.handleErrCode(MyReservationActivity.this, bean.getStatus(), bean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                // Stale failures are dropped too, so they cannot roll back the page of a newer
                // reload.
                if (seq != requestSeq) {
                    return;
                }
                if (pageNo > 1) {
                    pageNo--;
                }
                myReservateSwipe.refreshComplete();
                HandlerError.handleVolleyErrCode(volleyError);
            }
        });
    }

    private void initTitle() {
        tvMainTitle.setVisibility(View.VISIBLE);
        tvMainTitle.setTextColor(ContextCompat.getColor(this, R.color.default_black_title_333333));
        tvMainTitle.setText(R.string.txt_my_reservation);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void initPtr() {
        myReservateSwipe.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                if (datas != null) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                }
                initData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载更多
                pageNo++;
                initData();
            }

        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing before the reload keeps the old filter's rows off screen while the new ones
        // load.
        if (datas != null) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        pageNo = 1;

        // An id not listed here leaves status unchanged, but the list is still reloaded from page
        // 1.
        switch (checkedId) {
            case R.id.rb_all:
                status = "";
                break;
            case R.id.been_booked:
                status = "1";
                break;
            case R.id.been_complete:
                status = "2";
                break;
            case R.id.been_cancelled:
                status = "3";
                break;
        }
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (datas != null) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        pageNo = 1;
        initData();
    }
}
