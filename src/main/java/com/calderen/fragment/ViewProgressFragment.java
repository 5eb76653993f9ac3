/*
 * Shows a paged list of progress entries in a RecyclerView inside a pull-to-refresh frame.
 * onResume, onHiddenChanged(false) and a pull-down each clear the list, reset pageNo to 1 and call
 * initData, while a pull-up increments pageNo first. initData requests that page and hands the
 * result to initView, which builds the adapter once and afterwards only notifies it. Tapping an
 * item asks the server to close it by its cancelOrderId and orderId, and on success the list
 * reloads from page 1. datas, pageNo, requestSeq and adapter are shared by all these callbacks.
 */
package com.calderen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.adapter.ViewProgressAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.ViewProgerssBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BaseRequestBean;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 进度查询
 */
public class ViewProgressFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView, and null before that.
     */
    @BindView(R.id.view_progress_list)
    RecyclerView viewProgressList;

    @BindView(R.id.view_progress_ptr_frame)
    PtrClassicFrameLayout viewProgressPtrrame;

    private ViewProgressAdapter adapter = null;
    /**
     * Null until the first successful page, whose body list is adopted as is. Later pages are
     * appended to it, and reloads clear it rather than nulling it.
     */
    private ArrayList<ViewProgerssBean.BodyBean> datas = null;
    /**
     * One-based page to request next; a failed load-more rolls it back.
     */
    private int pageNo = 1;
    /**
     * Bumped by each page-1 request, and the callbacks compare it with their captured copy.
     * Example: onResume starts seq 1, a pull-down then starts seq 2, and the late answer to seq 1
     * is dropped.
     */
    private int requestSeq = 0;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    private static final String MODE = "com.calderen.toc.lib.base.value";

    public static ViewProgressFragment newInstance() {
        return newInstance(MODE_NORMAL);
    }

    /**
     * The mode is stored in the arguments under MODE, so it survives re-creation of the fragment.
     */
    public static ViewProgressFragment newInstance(int mode) {
        ViewProgressFragment fragment = new ViewProgressFragment();
        Bundle args = new Bundle();
        args.putInt(MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_view_progress_list, container, false);
        // Must come before onViewCreated, because initPtr dereferences viewProgressPtrrame.
        ButterKnife.bind(this, mView);

        ViewUtil.scaleContentView(mView, R.id.linearlayout_content);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only installs the handler; the first load comes from onResume.
        initPtr();
    }

    /**
     * Requests page pageNo. Status 0 appends or adopts the body and refreshes the list, while
     * other statuses go to HandlerError. Every path of the latest request calls refreshComplete so
     * the pull indicator stops; responses to superseded requests are ignored.
     */
    private void initData() {
        // Only a reload from page 1 supersedes earlier requests; a load-more keeps their answers.
        final int seq = pageNo == 1 ? ++requestSeq : requestSeq;
        // Captured because pageNo may change before the answer arrives. Example: if a load-more
        // for page 3 fails, pageNo becomes 2, so the next pull-up asks for page 3 again.
        final int page = pageNo;
        APIRequest.viewProgressList(pageNo, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String json) {
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                ViewProgerssBean data = gson.fromJson(json, ViewProgerssBean.class);
                switch (data.getStatus()) {
                    case 0:
                        if (datas != null) {
                            datas.addAll(data.getBody());
                        } else {
                            datas = data.getBody();
                        }
                        viewProgressPtrrame.refreshComplete();
                        initView();
                        break;
                    default:
                        // A failed page 1 leaves pageNo at 1.
                        if (page > 1) {
                            pageNo = page - 1;
                        }
                        viewProgressPtrrame.refreshComplete();
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                // Reported even for a superseded request, because the sequence check comes after
                // it.
                HandlerError.handleVolleyErrCode(volleyError);
                if (seq != requestSeq) {
                    return;
                }
                if (page > 1) {
                    pageNo = page - 1;
                }
                viewProgressPtrrame.refreshComplete();
            }
        });
    }

    private void initView() {
        // The adapter and layout manager are attached once; later pages only trigger a notify.
        if (adapter == null){
            adapter = new ViewProgressAdapter(getContext(), datas);
            adapter.setOnItemClickListener(new ViewProgressAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // postion indexes datas, the list the adapter was built from.
                    int cancelOrderId = datas.get(postion).getCancelOrderId();
                    String orderId = datas.get(postion).getOrderId() + "";
                    APIRequest.closeSellbackOrder(cancelOrderId, orderId, new ApiRequestCallback() {
                        @Override
                        public void callbackSuccess(String json) {
                            Gson gson = new Gson();
                            BaseRequestBean data = gson.fromJson(json, BaseRequestBean.class);
                            // status arrives here as a string, unlike the int status of the list
                            // response, so it is parsed before the switch.
                            switch (Integer.parseInt(data.status)){
                                case 0:
                                    ToastUtil.show500Toast(getContext(), "取消成功");
                                    // The list is emptied and notified first, so it shows nothing
                                    // until page 1 arrives. Resetting pageNo makes initData bump
                                    // requestSeq, which drops any pending answer.
                                    datas.clear();
                                    adapter.notifyDataSetChanged();
                                    pageNo = 1;
                                    initData();
                                    break;
                                default:
                                    HandlerError.handleErrCode(mBaseActivity,Integer.parseInt(data.status),data.message);
                                    break;
                            }
                        }

                        @Override
                        public void callbackFail(VolleyError volleyError) {
                            HandlerError.handleVolleyErrCode(volleyError);
                        }
                    });
                }
            });
            viewProgressList.setAdapter(adapter);
            viewProgressList.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initPtr() {
        viewProgressPtrrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Incremented before the request; initData rolls it back if this page fails.
                pageNo++;
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // datas and adapter are both null before the first successful load.
                if(datas != null){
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

    /**
     * Every resume discards the loaded pages and reloads from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(datas != null){
            datas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        pageNo = 1;
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the same reload runs here.
        if(!hidden){
            if(datas != null){
                datas.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            pageNo = 1;
            initData();
        }
    }
}
