/*
 * Lists sales return applications page by page in an expandable list inside a pull-to-refresh
 * frame. Pull-down, onResume and becoming visible each clear the list, reset pageNo to 1 and call
 * onRefresh. Pull-up increments pageNo before calling onRefresh. A successful response appends the
 * page and calls initView, which creates the adapter once, later only notifies it, and expands
 * every group. On failure pageNo steps back, so the same page is requested again next time.
 */
package com.calderen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.adapter.SalesApplicationNewAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.SalesApplicationBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class SalesApplicationFragment extends BaseFragment {
    /**
     * 标准模式
     */
    public static final int MODE_NORMAL = 0;
    /**
     * 拣货模式
     */
    public static final int MODE_PICK = 1;
    @BindView(R.id.sales_application_listview)
    ExpandableListView salesApplicationListview;
    @BindView(R.id.sales_order_ptr_frame)
    PtrClassicFrameLayout salesOrderPtrFrame;
    private SalesApplicationNewAdapter salesApplicateionAdapter = null;
    private ArrayList<SalesApplicationBean.BodyBean> salesApplicationBeans = null;
    /**
     * One-based page counter shared by the pull handlers and the request callbacks.
     */
    private int pageNo = 1;

    public static SalesApplicationFragment newInstance() {
        return newInstance(MODE_NORMAL);
    }

    /**
     * Stores mode in the arguments under a fixed key; the no-argument overload passes MODE_NORMAL.
     */
    public static SalesApplicationFragment newInstance(int mode) {
        SalesApplicationFragment fragment = new SalesApplicationFragment();
        Bundle args = new Bundle();
        args.putInt("com.calderen.toc.lib.base.value", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sales_application, container, false);
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.ll_sales_application_content);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPtr();
    }

    /**
     * 加载
     */
    @SuppressWarnings("Duplicates")
    public void onRefresh() {
        // Requests whatever page pageNo currently holds, so callers set pageNo before calling
        // this.
        APIRequest.applySellbackOrderList(pageNo, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String response) {
                Gson gson = new Gson();
                SalesApplicationBean data = gson.fromJson(response, SalesApplicationBean.class);
                switch (data.getStatus()) {
                    case 0:
                        // On the first load the list is still null, so the response body becomes
                        // the backing list. After any later clear the list is non-null and pages
                        // are appended to it.
                        if (null != salesApplicationBeans) {
                            salesApplicationBeans.addAll(data.getBody());
                        } else {
                            salesApplicationBeans = (ArrayList<SalesApplicationBean.BodyBean>) data.getBody();
                        }
                        // Ends the refresh or load-more indicator; the failure paths below call it
                        // as well.
                        salesOrderPtrFrame.refreshComplete();
                        initView();
                        break;
                    default:
                        // Undoes the increment from onLoadMoreBegin; for example, a failed load of
                        // page 3 sets pageNo back to 2. Page 1 is never reduced below 1.
                        if (pageNo > 1) pageNo--;
                        salesOrderPtrFrame.refreshComplete();
                        HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError error) {
                if (pageNo > 1) pageNo--;
                HandlerError.handleVolleyErrCode(error);
                salesOrderPtrFrame.refreshComplete();
            }
        });
    }


    /**
     * 初始化View
     */
    private void initView() {
        // The adapter is built once over salesApplicationBeans. Later loads mutate that same list,
        // so notifying the adapter is enough to show them.
        if (null == salesApplicateionAdapter) {
            salesApplicateionAdapter = new SalesApplicationNewAdapter(getActivity(), salesApplicationBeans);
            salesApplicationListview.setAdapter(salesApplicateionAdapter);
            salesApplicationListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // Consumes child clicks, so tapping a child row does nothing.
                    return true;                                                         //消费子项点击事件
                }
            });
        } else {
            salesApplicateionAdapter.notifyDataSetChanged();
        }

        // Expands every group after each load, because groups added by a new page start collapsed.
        int l = salesApplicationBeans.size();

        for (int i = 0; i < l; i++) {
            salesApplicationListview.expandGroup(i);
        }

        salesApplicationListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a header does not collapse the
                // group that was expanded above.
                return true;                              //这里返回值为true，表示我们的点击事件已经被相应了
            }
        });

    }

    /**
     * 下拉刷新
     */
    private void initPtr() {
        // PtrDefaultHandler2 supplies both callbacks: pull-up loads the next page and pull-down
        // reloads from page 1.
        salesOrderPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pageNo ++;
                onRefresh();

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears the old rows and notifies the adapter before reloading, so page 1 does
                // not mix with stale data.
                if (null != salesApplicationBeans) salesApplicationBeans.clear();
                if (null != salesApplicateionAdapter) salesApplicateionAdapter.notifyDataSetChanged();
                pageNo = 1;
                onRefresh();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, the same way a pull-down does.
        if (null != salesApplicationBeans) salesApplicationBeans.clear();
        if (null != salesApplicateionAdapter) salesApplicateionAdapter.notifyDataSetChanged();
        pageNo = 1;
        onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it changes nothing.
        if (!hidden) {
            if (null != salesApplicationBeans) salesApplicationBeans.clear();
            if (null != salesApplicateionAdapter) salesApplicateionAdapter.notifyDataSetChanged();
            pageNo = 1;
            onRefresh();
        }
    }

}
