/*
 * Shows paged order search results in a RecyclerView inside a pull-to-refresh frame, while the
 * title field acts only as a button that asks the host to switch fragments. searchProd starts a
 * search: it records the keyword in SearchOrderHistoryUtil, resets to page 1 and calls
 * APIRequest.orderlist. Pull-down repeats page 1, and pull-up asks for the next page with the same
 * type and keyword. Replies come back through callbackSuccess or callbackFail, which end the
 * refresh animation and either fill mDatas or step the page number back. The host must be a
 * SearchOrderActivity.
 */
package com.calderen.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.calderen.activity.SearchOrderActivity;
import com.calderen.adapter.MyOrderItemAdapter;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.beans.OrderListBeans;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.db.utils.SearchOrderHistoryUtil;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.SearchItemCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;
import com.calderen.utils.JsonUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类说明:
 * <p/>
 * 搜索页面子-Fragment
 */
public class SearchOrderActivityFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, ApiRequestCallback {

    private static final String TAG = SearchOrderActivityFragment.class.getSimpleName();
    @BindView(R.id.recyclerview_content)
    RecyclerView mRecyclerviewContent;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_search_title_fake)
    ClearEditText tvSearchTitleFake;

    @BindView(R.id.flyt_ptr_content)
    PtrClassicFrameLayout mFlytPtrContent;
    MyOrderItemAdapter mMyOrderItemAdapter;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;

    /**
     * Page last requested. It is 0 until the first search; searchProd and refresh set it to 1, and
     * load-more adds one.
     */
    private int mPageNo = 0;
    /**
     * Keyword and type from the last searchProd call, reused unchanged by refresh and load-more.
     */
    private String mKeyword;
    /**
     * Backing list shared with the adapter; it is changed in place so notifyDataSetChanged picks
     * up the new rows.
     */
    private ArrayList<OrderListBeans> mDatas;
    private ArrayList<ProdDetailBeans> mSuggestProd;
    SearchItemCallback mSearchItemCallback;
    private boolean isShowKeyBoard;
    private int mType;

    public void setSearchItemCallback(SearchItemCallback searchItemCallback) {
        this.mSearchItemCallback = searchItemCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search_order, container, false);

        ButterKnife.bind(this, mView);

        ViewUtil.scaleContentView(mView, R.id.layout_root);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title field is made non-focusable with no input type, so tapping it opens no
        // keyboard and instead reaches onClick, which switches fragments.
        btnTvRight.setVisibility(View.GONE);
        tvSearchTitleFake.setFocusable(false);
        tvSearchTitleFake.setInputType(InputType.TYPE_NULL);
        // Pull-down reloads page 1 and pull-up calls loadMore; both reuse the stored keyword and
        // type.
        mFlytPtrContent.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPageNo = 1;
                searchGoods();
            }
        });
        initSearchHistoryView();
    }

    /**
     * 初始化历史记录相关视图
     */
    private void initSearchHistoryView() {
        mDatas = new ArrayList<>();
        // The adapter gets the same mDatas instance that the callbacks later mutate.
        mAdapter = new MyOrderItemAdapter(mBaseActivity, mDatas);
        mRecyclerviewContent.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRecyclerviewContent.setAdapter(mAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Asks for the page after the current one. A failed reply decrements it again, so if page 2
     * fails the page returns to 1 and the next pull-up retries page 2.
     */
    private void loadMore() {
        mPageNo++;
        searchGoods();
    }

    @Override
    public void onResume() {
        // The cast assumes the host is a SearchOrderActivity; any other host throws
        // ClassCastException here.
        isShowKeyBoard = ((SearchOrderActivity) getActivity()).isShow();
        if (isShowKeyBoard) {
            showIputKeyboard();
        } else {
            hideIputKeyboard(getContext());
        }
        super.onResume();
    }

    @OnClick({R.id.btn_back, R.id.tv_search_title_fake})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            // Both back and a tap on the title hand control to the host through switchFragment.
            // There is no null check, so the callback must be set before either view can be
            // tapped.
            case R.id.tv_search_title_fake:
                mSearchItemCallback.switchFragment();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CalderenLog.d(TAG, "onItemClick : " + position);

        // Opens the order detail scheme with the tapped row's order id as the id parameter.
        // position indexes mDatas directly, which lines up because the adapter shows that same
        // list.
        SchemeManager.getInstance().naviActivity(mBaseActivity, SchemeManager.assembleScheme("xfq2c://order/detail", "id", String.valueOf(mDatas.get(position).getOrderId())), null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CalderenLog.d(TAG, "onItemChildClick : " + position);
    }

    /**
     * Sends the stored type, page and keyword; this fragment receives the reply.
     */
    private void searchGoods() {
        APIRequest.orderlist(mType, mPageNo, mKeyword, this);
    }

    /**
     * Existing rows stay on screen until the page-1 reply arrives and callbackSuccess clears them.
     */
    public void searchProd(int type, String keyword) {
        tvSearchTitleFake.setText(keyword);
        SearchOrderHistoryUtil.getInstance().insertRecord(keyword);
        mKeyword = keyword;
        mType = type;
        mPageNo = 1;
        APIRequest.orderlist(mType, mPageNo, mKeyword, this);
    }

    @Override
    public void callbackSuccess(String json) {
        BasicResult<List<OrderListBeans>> result = (BasicResult) JsonUtil.fromJson(json, new TypeToken<BasicResult<List<OrderListBeans>>>() {
        }.getType());

        // When the JSON yields no result, only refreshComplete runs.
        if (result != null) {
            switch (result.getStatus()) {
                // Status 0 is the success branch: page 1 replaces the list, and later pages
                // append. For example, a refresh after two pages were loaded resets mPageNo to 1,
                // so the reply clears both pages and shows only the new page 1.
                case 0:
                    mFlytPtrContent.refreshComplete();
                    if (result.getBody() != null && result.getBody() != null) {
                        if (mPageNo == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(result.getBody());
                        mAdapter.notifyDataSetChanged();
                    }

                    break;
                // Any other status shows the server message through HandlerError and undoes a
                // load-more increment. Page 1 is never decremented, so the page number cannot drop
                // to 0 here.
                default:
                    mFlytPtrContent.refreshComplete();
                    if (mPageNo > 1) mPageNo--;
                    HandlerError.handleErrCode(mBaseActivity, result.getStatus(), result.getMessage());
                    break;
            }
        } else {
            mFlytPtrContent.refreshComplete();
        }
    }

    @Override
    public void callbackFail(VolleyError volleyError) {
        // A network failure ends the animation and rolls back the page the same way a non-zero
        // status does.
        mFlytPtrContent.refreshComplete();
        if (mPageNo > 1) mPageNo--;
        HandlerError.handleVolleyErrCode(volleyError);
    }

    /**
     * Posts to the UI thread, and the context must be an Activity because it is cast. It only
     * hides the keyboard when some view has focus, and then also sets the window's soft input
     * state to hidden.
     */
    public void hideIputKeyboard(final Context context) {
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mInputKeyBoard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null) {
                    mInputKeyBoard.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
    }

    public void showIputKeyboard() {
        // 设置可获得焦点
        tvSearchTitleFake.setFocusable(true);
        tvSearchTitleFake.setFocusableInTouchMode(true);
        // 请求获得焦点
        tvSearchTitleFake.requestFocus();
        tvSearchTitleFake.findFocus();

        // 延时弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) tvSearchTitleFake
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tvSearchTitleFake, 0);
                // Cancelling after the single run ends the Timer's background thread.
                timer.cancel();
            }
        }, 500);
    }
}
