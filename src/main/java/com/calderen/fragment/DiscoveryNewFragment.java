/*
 * Shows a paged list of cards in a pull-to-refresh RecyclerView, fetched from the card-center API
 * and parsed with Gson. Every list load goes through initData. Its success callback appends the
 * page to mData and calls initView, which builds the adapter on first use and otherwise asks it to
 * redraw. Refresh, onResume and a successful card request clear mData and reset pageNo to 1 before
 * loading, while load-more raises pageNo. Tapping a card sends its id to getGenerteActivityCard
 * for a logged-in user and then reloads from page 1, and tapping a child view navigates home by
 * scheme.
 */
package com.calderen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calderen.adapter.DiscoveryCardListAdapter;
import com.calderen.android.app.R;
import com.calderen.beans.DiscoveryCartBean;
import com.calderen.common.AppCommon;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.HandlerError;
import com.calderen.utils.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class DiscoveryNewFragment extends BaseFragment{
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.rlyt_msg_center)
    RelativeLayout rlytMsgCenter;
    @BindView(R.id.card_recyclerview)
    RecyclerView cardRecyclerview;
    @BindView(R.id.card_swipe)
    PtrClassicFrameLayout cardSwipe;


    /**
     * Page to request next, with 1 as the first page; for example, after pages 1 and 2 it is 2,
     * load-more asks for 3, and a failure brings it back to 2.
     */
    private int pageNo = 1;

    /**
     * Cards shown so far, null until the first successful load. The first page's list becomes this
     * field and is handed to the adapter. Later pages are added into this same list object, and
     * clears empty it in place.
     */
    private List<DiscoveryCartBean.BodyBean.DataBean> mData = null;
    private DiscoveryCardListAdapter adapter = null;


    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads it back.
     */
    public static DiscoveryNewFragment newInstance() {
        DiscoveryNewFragment fragment = new DiscoveryNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_discovery, container, false);
        // Binding must come before initPtr, which uses the cardSwipe field filled here. No request
        // is sent here; the first load comes from onResume.
        ButterKnife.bind(this, view);
        ViewUtil.scaleContentView(view, R.id.layout_root);

        initPtr();
        return view;
    }

    /**
     * Runs after each successful page load. The first call creates the adapter, its two listeners
     * and a vertical LinearLayoutManager; later calls only tell the existing adapter that mData
     * changed.
     */
    private void initView(){

        if (adapter == null) {

            adapter = new DiscoveryCardListAdapter(getContext(),mData);
            adapter.setOnItemClickListener(new DiscoveryCardListAdapter.OnItemClickListener() {
                public void onItemClick(View view, int postion) {
                    if (UserUtils.isNotLogin(mBaseActivity)) {
                        // 未登录则跳转到登录页
                        AppCommon.jumpToLogin(mBaseActivity);
                    }else{

                        // A card id of 0 is treated as no card and ignored; other ids are sent as
                        // strings, so 42 becomes "42".
                        int cardId = mData.get(postion).getCardId();
                        if (cardId != 0){
                            getActivityCard(cardId+"");
                        }
                    }
                }
            });
            adapter.setOnItemChildClickListener(new DiscoveryCardListAdapter.OnItemChildClickListener() {
                // 子控件点击，跳转首页
                public void onItemChildClick(View view, int postion) {

                    // Routes to the home screen through the scheme URI with an empty Bundle,
                    // whichever child or position was tapped.
                    SchemeManager.getInstance().naviActivity(mBaseActivity, "xfq2c://home", new Bundle());
                }
            });

            cardRecyclerview.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());

            cardRecyclerview.setLayoutManager(manager);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests page pageNo. A status-0 reply is appended to mData, or becomes mData if it is null,
     * and the list redraws. Any other status, and any network failure, goes to HandlerError.
     */
    private void initData() {

        APIRequest.getQueryCardCenter(pageNo, new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String result) {
                dismissProgressBar();
                // Ends the refresh or load-more indicator before parsing, so it stops even when
                // the status is an error.
                cardSwipe.refreshComplete();

                Gson gson = new Gson();
                DiscoveryCartBean bean = gson.fromJson(result, DiscoveryCartBean.class);
                // Status 0 is the only success value; every other status is passed to
                // handleErrCode with the server's message.
                switch (bean.getStatus()) {
                    case 0:
                        // 处理业务
                        if(mData!=null){
                            mData.addAll(bean.getBody().getData());
                        }else {
                            mData = bean.getBody().getData();
                        }
                        initView();

                        break;
                    default:
                        // 异常处理
                        HandlerError.handleErrCode(getActivity(),bean.getStatus(), bean.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError e) {
                cardSwipe.refreshComplete();
                // A failed load-more gives its page back so the next load-more requests it again.
                if (pageNo > 1) {
                    pageNo--;
                }
                HandlerError.handleVolleyErrCode(e);

            }
        });


    }
    /**
     * Pull-down refreshes from page 1 and pull-up loads the next page; both go through initData.
     */
    private void initPtr(){

        cardSwipe.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Emptying and redrawing first means page 1 replaces the old items rather than
                // being appended after them.
                if(mData!= null){
                    mData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                pageNo = 1;
                initData();

            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageNo is raised before the request and is lowered again if the request
                // fails.
                pageNo++;
                initData();
            }
        });
    }

    /**
     * Reloads from page 1 each time the fragment resumes, including the first time, so the pages
     * loaded before are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mData!= null){
            mData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        pageNo = 1;
        initData();
    }

    /**
     * 0 hides the badge, 1 to 99 show the number, and values above 99 show the message_more
     * string. A negative value is shown as its number, so -3 appears as "-3".
     */
    public void setMsgNum(int num){
        if (num == 0){
            tvMsgNum.setVisibility(View.GONE);
        }else {
            tvMsgNum.setVisibility(View.VISIBLE);
            if(num > 99){
                tvMsgNum.setText(mBaseActivity.getResources().getString(R.string.message_more));
            }else {
                tvMsgNum.setText(String.valueOf(num));
            }

        }

    }
    /**
     * Sends the tapped card's id. On status 0 the list is reloaded from page 1 and a toast is
     * shown; otherwise the status goes to HandlerError. A network failure leaves pageNo and mData
     * untouched.
     */
    private void getActivityCard(String cardId) {
        APIRequest.getGenerteActivityCard(cardId, new ApiRequestCallback() {

            @Override
            public void callbackSuccess(String result) {
                dismissProgressBar();
                cardSwipe.refreshComplete();

                Gson gson = new Gson();
                DiscoveryCartBean bean = gson.fromJson(result, DiscoveryCartBean.class);
                switch (bean.getStatus()) {
                    case 0:
                        // 处理业务

                        if(mData!=null){
                            // The redraw happens once initData's success calls initView.
                            mData.clear();
                        }
                        pageNo = 1;
                        initData();

                        ToastUtil.show500Toast(getContext(), "领券成功");

                        break;
                    default:
                        // 异常处理
                        HandlerError.handleErrCode(getActivity(),bean.getStatus(), bean.getMessage());
                        break;
                }
            }

            @Override
            public void callbackFail(VolleyError e) {
                cardSwipe.refreshComplete();
                HandlerError.handleVolleyErrCode(e);

            }
        });
    }


}
