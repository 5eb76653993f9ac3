/*
 * Shows goods search results for either a keyword or a brand id, with price and favorite sort
 * toggles, pull-down refresh, pull-up paging, and a two-column suggestion grid when a search finds
 * no goods. Each search path (searchProd, the sort clicks, refresh and loadMore) ends in an
 * APIRequest call that passes this fragment as the ApiRequestCallback. callbackSuccess and
 * callbackFail then read the shared fields mPageNo, mKeyword, mBrandId, mOrderBy and mOrderType.
 * Those fields decide whether a response replaces or extends the list, so they must be set before
 * a request is sent. The cart badge is reread from shared preferences on resume and whenever the
 * cart reports a change.
 */
package com.calderen.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calderen.activity.SearchActivity;
import com.calderen.adapter.SearchGoodsAdapter;
import com.calderen.adapter.SuggestGoodsAdapter;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.beans.SearchGoodsBean;
import com.calderen.common.AppCommon;
import com.calderen.db.utils.CartBeanUtil;
import com.calderen.db.utils.SearchHistoryUtil;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.SearchGoodsCallback;
import com.calderen.interfaces.SearchItemCallback;
import com.calderen.request.APIRequest;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;
import com.calderen.utils.ToastUtil;
import com.calderen.view.ItemDecorationAlbumColumnsWithHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 搜索 fragment
 */
public class SearchActivityFragment extends BaseFragment
        implements BaseQuickAdapter.OnRecyclerViewItemClickListener,
        BaseQuickAdapter.OnRecyclerViewItemChildClickListener,
        ApiRequestCallback, SearchGoodsCallback {
    private static final String TAG = SearchActivityFragment.class.getSimpleName();

    // 排序item
    @BindView(R.id.iv_sort_price)
    ImageView mIvSortPrice;
    @BindView(R.id.iv_sort_favorite)
    ImageView mIvSortFavorite;
    @BindView(R.id.rlyt_sort_price)
    RelativeLayout mRlytSortPrice;
    @BindView(R.id.rlyt_sort_favorite)
    RelativeLayout mRlytSortFavorite;
    @BindView(R.id.recyclerview_content)
    RecyclerView mRecyclerviewContent;
    @BindView(R.id.recyclerview_suggest_prod)
    RecyclerView mRecyclerviewSuggestProd;
    @BindView(R.id.linearlayout_content)
    LinearLayout mSearchResultContent;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;
    @BindView(R.id.tv_search_title_fake)
    ClearEditText tvSearchTitleFake;
    @BindView(R.id.flyt_ptr_content)
    PtrClassicFrameLayout mFlytPtrContent;
    @BindView(R.id.fmlyt_title_content)
    FrameLayout fmLytTitle;
    @BindView(R.id.id_showcart_goodsNum)
    TextView showcartGoodsNum;

    //上拉加载页码
    private int mPageNo = 1;
    // 排序标识
    private Boolean isSellUp, isPriceUp;
    //  type:1升序 2降序
    private Integer mOrderType;
    //  order:1价格 3收藏
    private Integer mOrderBy;
    /**
     * The same list instance is handed to the suggestion adapter, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private ArrayList<SearchGoodsBean.BodyBean.AdviceListBean> mSuggestGoodsList;
    /**
     * Shared with mAdapter in the same way; indexes into it must match adapter positions in
     * onItemClick and onItemChildClick.
     */
    private ArrayList<SearchGoodsBean.BodyBean.GoodsListBean> mSearchGoodsList;

    /**
     * A non-empty mBrandId sends searchGoods to the brand endpoints instead of the keyword one; it
     * is filled from the arguments and cleared when the title is tapped.
     */
    private String mKeyword, mBrandId;
    /**
     * Must be set before the title is tapped, because onClick calls switchFragment on it without a
     * null check.
     */
    SearchItemCallback mSearchItemCallback;
    //是否是无搜索结果
    private boolean isEmptySearch;

    public void setSearchItemCallback(SearchItemCallback mSearchItemCallback) {
        this.mSearchItemCallback = mSearchItemCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search, container, false);
        // Fills every @BindView field and wires the @OnClick handler; onViewCreated and every
        // later method depend on these fields being present.
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.layout_root);
        return mView;
    }

    /**
     * 注释： 调用时机在onCreateView()之后
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.enableRightImageBtn(R.mipmap.ic_nav_shoppingblack);
        btnTvRight.setVisibility(View.GONE);
        // The title field is made non-focusable with no input type, so a tap reaches onClick
        // (which switches fragments) instead of opening the keyboard; showIputKeyboard reverses
        // this when typing is wanted.
        tvSearchTitleFake.setFocusable(false);
        tvSearchTitleFake.setInputType(InputType.TYPE_NULL);

        if (getArguments() != null) {
            // 品牌id
            mBrandId = getArguments().getString("com.calderen.toc.lib.base.data");
        }
        // Pull-up advances the page and appends; pull-down goes back to page 1 and repeats the
        // current search with the current sort.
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
        initSearchEmptyView();
        // With a brand id the first search runs at once; otherwise nothing loads until searchProd
        // supplies a keyword.
        if (!StringUtils.isEmpty(mBrandId)) {
            searchGoods();
        }
    }

    /**
     * Sets up the result list itself: a vertical list backed by mSearchGoodsList, with item clicks
     * and add-to-basket child clicks routed back to this fragment.
     */
    private void initSearchHistoryView() {
        mSearchGoodsList = new ArrayList<>();
        mAdapter = new SearchGoodsAdapter(mSearchGoodsList);
        mRecyclerviewContent.setLayoutManager(new LinearLayoutManager(mBaseActivity));

        mAdapter.setOnRecyclerViewItemClickListener(this);
        mAdapter.setOnRecyclerViewItemChildClickListener(this);

        mRecyclerviewContent.setAdapter(mAdapter);
    }

    private void initSearchEmptyView() {
        mSuggestGoodsList = new ArrayList<>();
        mSuggestGoodsAdapter = new SuggestGoodsAdapter(R.layout.view_suggest_item,
                mSuggestGoodsList);
        // Two columns, with a decoration given the same column count and a spacing of 10 scaled
        // for the screen.
        mRecyclerviewSuggestProd.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
        mRecyclerviewSuggestProd.addItemDecoration(new ItemDecorationAlbumColumnsWithHeader(ViewUtil
                .scaleValue(mBaseActivity, 10.0F), 2));
        mSuggestGoodsAdapter.setOnRecyclerViewItemClickListener(this);
        // The empty-result header sits above the suggestion items in the same grid, so showing the
        // grid also shows the no-results message.
        View headerView = View.inflate(mBaseActivity, R.layout.view_search_empty, null);
        ViewUtil.scaleContentView(headerView, R.id.layout_root);
        mSuggestGoodsAdapter.addHeaderView(headerView);
        mRecyclerviewSuggestProd.setAdapter(mSuggestGoodsAdapter);
    }

    SuggestGoodsAdapter mSuggestGoodsAdapter;
    private boolean isShowKeyBoard;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The page is advanced before the request; callbackFail steps it back if the load fails, so
     * the next pull asks for the same page again.
     */
    private void loadMore() {
        mPageNo++;
        searchGoods();
    }

    @Override
    public void onResume() {
        // Casts the host to SearchActivity, so this fragment only works inside that activity; the
        // activity's isShow flag decides whether the keyboard opens or closes.
        isShowKeyBoard = ((SearchActivity) getActivity()).isShow();
        if (isShowKeyBoard) {
            showIputKeyboard();
        } else {
            hideIputKeyboard(getContext());
        }
        // The badge is refreshed on every resume because the cart count in preferences may change
        // while this screen is not in front.
        setShopCartNum();
        super.onResume();
    }

    @OnClick({R.id.rlyt_sort_price, R.id.rlyt_sort_favorite, R.id.tv_search_title_fake, R.id.btn_iv_right, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                mBaseActivity.onBackPressed();
                break;
            case R.id.btn_iv_right:
                SchemeManager.getInstance().naviActivity(mBaseActivity,
                        "xfq2c://user/cart", null);
                break;
            case R.id.tv_search_title_fake:
                // Hands control back through the callback and drops the brand id, so any later
                // search from this fragment goes by keyword.
                mSearchItemCallback.switchFragment();
                mBrandId = null;
                break;
            case R.id.rlyt_sort_price:
                isSellUp = null;
                mPageNo = 1;
                mIvSortFavorite.setImageResource(R.mipmap.icon_sort_normal);
                mOrderBy = 1;
                // Example: the first price click turns null into true (ascending, mOrderType 1, up
                // icon), the second gives false (descending, type 2), and the third gives true
                // again; mOrderBy 1 marks price.
                isPriceUp = null != isPriceUp ? !isPriceUp : true;
                if (isPriceUp) {
                    mOrderType = 1;
                    mIvSortPrice.setImageResource(R.mipmap.icon_sort_up);
                } else {
                    mOrderType = 2;
                    mIvSortPrice.setImageResource(R.mipmap.icon_sort_down);
                }
                searchGoods();
                break;
            case R.id.rlyt_sort_favorite:
                isPriceUp = null;
                mPageNo = 1;
                mIvSortPrice.setImageResource(R.mipmap.icon_sort_normal);
                // mOrderBy 3 marks favorites; toggling follows the same null, true, false cycle as
                // price, and resetting isPriceUp makes a later price click start ascending again.
                mOrderBy = 3;
                isSellUp = null != isSellUp ? !isSellUp : true;
                if (isSellUp) {
                    mOrderType = 1;
                    mIvSortFavorite.setImageResource(R.mipmap.icon_sort_up);
                } else {
                    mOrderType = 2;
                    mIvSortFavorite.setImageResource(R.mipmap.icon_sort_down);
                }
                searchGoods();
                break;
        }
    }

    /**
     * 查询结果item 点击
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        CalderenLog.d(TAG, "onItemClick : " + position);
        // An empty result list means the suggestion grid is the one on screen, so the position is
        // read from the suggestions instead.
        if (mSearchGoodsList.size() == 0) {
            //为空列表
            SchemeManager.getInstance().naviActivity(mBaseActivity, SchemeManager
                    .assembleScheme("xfq2c://goods/detail", "id", String.valueOf
                            (mSuggestGoodsList.get(position).getOnlineId())), null);
        } else {
            SchemeManager.getInstance().naviActivity(mBaseActivity, SchemeManager
                    .assembleScheme("xfq2c://goods/detail", "id", String.valueOf
                            (mSearchGoodsList.get(position).getOnlineId())), null);
        }
    }

    private int mPostion;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CalderenLog.d(TAG, "onItemChildClick : " + position);
        switch (view.getId()) {
            case R.id.iv_add_basket:
                //如果未登录，跳到登录界面
                if (StringUtils.isEmpty(UserUtils.getUid(mBaseActivity))) {
                    AppCommon.jumpToLogin(mBaseActivity);
                    return;
                }
                mPostion = position;
                // Adds one unit of the tapped item; registering this fragment lets CartBeanUtil
                // report back through changeGoodsNum, which refreshes the badge.
                CartBeanUtil.getInstance().addToBasket(String.valueOf(mSearchGoodsList.get
                        (position).getOnlineId()), 1);
                CartBeanUtil.getInstance().setSearchGoodsCallback(this);
                break;
        }
    }

    private void searchGoods() {
        showProgressBar(R.string.loading);
        // Chooses the endpoint: no brand means keyword search with sort values that may be null; a
        // brand with no sort uses the short overload; a brand with a sort passes both order
        // values.
        if (StringUtils.isEmpty(mBrandId)) {
            APIRequest.searchGoodsByKeyword(mKeyword, mOrderBy, mOrderType, mPageNo, this);
        } else {
            if (mOrderType == null) {
                APIRequest.searchGoodsByBrandId(mBrandId, mPageNo, this);
            } else {
                APIRequest.searchGoodsByBrandId(mBrandId, mOrderBy, mOrderType, mPageNo, this);
            }
        }
    }

    /**
     * Entry point for a new keyword: it shows the text, records it in search history, clears every
     * sort flag and icon, and requests unsorted page 1. Unlike searchGoods, it does not show the
     * progress bar first.
     */
    public void searchProd(String keyword) {
        //设置关键词
        tvSearchTitleFake.setText(keyword);
        //插入搜索记录
        SearchHistoryUtil.getInstance().insertRecord(keyword);
        mKeyword = keyword;
        mOrderType = null;
        mOrderBy = null;
        isPriceUp = null;
        isSellUp = null;
        mPageNo = 1;
        mIvSortPrice.setImageResource(R.mipmap.icon_sort_normal);
        mIvSortFavorite.setImageResource(R.mipmap.icon_sort_normal);
        APIRequest.searchGoodsByKeyword(mKeyword, mPageNo, this);
    }

    @Override
    public void callbackSuccess(String json) {
        dismissProgressBar();
        // Ends the pull animation on any response, including one that Gson turns into null.
        mFlytPtrContent.refreshComplete();
        Gson gson = new Gson();
        SearchGoodsBean data = gson.fromJson(json, SearchGoodsBean.class);
        if (data != null) {
            switch (data.getStatus()) {
                case 0:
                    // 查询结果
                    isEmptySearch = false;
                    if (data.getBody() != null && data.getBody().getGoodsList() != null) {
                        // Example: a status-0 response with goods on page 1 replaces the list,
                        // while the same response on page 3 is appended.
                        if (mPageNo == 1) {
                            mSearchGoodsList.clear();
                        }
                        mSearchGoodsList.addAll(data.getBody().getGoodsList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A missing body or goods list on page 1 marks the search as empty and
                        // clears old results; on a later page the list is left unchanged, which
                        // simply ends paging.
                        if (mPageNo <= 1) {
                            isEmptySearch = true;
                            mSearchGoodsList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs for every status-0 response, switching between results and suggestions
                    // based on isEmptySearch.
                    showSuggestView(data.getBody() != null ? data.getBody().getAdviceList() : null);
                    break;
                default:
                    //错误提示
                    HandlerError.handleErrCode(mBaseActivity, data.getStatus(), data.getMessage());
                    break;
            }
        }
    }

    /**
     * 显示搜索内容或猜你喜欢
     */
    private void showSuggestView(List<SearchGoodsBean.BodyBean.AdviceListBean> list) {
        if (isEmptySearch) {
            // An empty search with no suggestions only shows a toast and returns, so both panels
            // keep their current visibility.
            if (list == null || list.size() < 1) {
                ToastUtil.show500Toast(getActivity(), "暂无商品！");
                return;
            }
            mSearchResultContent.setVisibility(View.GONE);
            mRecyclerviewSuggestProd.setVisibility(View.VISIBLE);
            mSuggestGoodsList.clear();
            mSuggestGoodsList.addAll(list);
            mSuggestGoodsAdapter.notifyDataSetChanged();
        } else {
            mSearchResultContent.setVisibility(View.VISIBLE);
            mRecyclerviewSuggestProd.setVisibility(View.GONE);
        }
    }

    @Override
    public void callbackFail(VolleyError volleyError) {
        dismissProgressBar();
        mFlytPtrContent.refreshComplete();
        // Undoes the increment from loadMore; page 1 is never lowered below 1.
        if (mPageNo > 1) {
            mPageNo--;
        }
        HandlerError.handleVolleyErrCode(volleyError);
    }

    @Override
    public void addToCart(int num) {
    }

    @Override
    public void changeGoodsNum(int num) {
        setShopCartNum();
    }

    /**
     * 设置购物车的数量
     */
    private void setShopCartNum() {
        String goodsNum = SharePrefUtils.getShareShopcartGoodsNum();
        // The string "0" hides the badge (INVISIBLE keeps its layout space). Any count longer than
        // two characters, such as "120", shows as "99", while "12" is shown as is.
        if (TextUtils.equals(goodsNum, "0")) {
            showcartGoodsNum.setVisibility(View.INVISIBLE);
        } else {
            if (goodsNum.length() > 2) {
                showcartGoodsNum.setText("99");
            } else {
                showcartGoodsNum.setText(goodsNum);
            }
            showcartGoodsNum.setVisibility(View.VISIBLE);
        }
    }

    public void hideIputKeyboard(final Context context) {
        // The caller must pass an Activity context; the hide is posted to the UI thread.
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mInputKeyBoard = (InputMethodManager) context.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                // Only acts when some view holds focus, because the window token comes from that
                // view; it also sets the window's soft input state to hidden.
                if (((Activity) context).getCurrentFocus() != null) {
                    mInputKeyBoard.hideSoftInputFromWindow(((Activity) context)
                            .getCurrentFocus().getWindowToken(), InputMethodManager
                            .HIDE_NOT_ALWAYS);
                    ((Activity) context).getWindow().setSoftInputMode(WindowManager
                            .LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });

    }

    public void showIputKeyboard() {
        // Makes the title field editable and focused, reversing the setup in onViewCreated.
        tvSearchTitleFake.setFocusable(true);
        tvSearchTitleFake.setFocusableInTouchMode(true);
        tvSearchTitleFake.requestFocus();
        tvSearchTitleFake.findFocus();
        // After 500 ms the keyboard is requested for the focused field from the Timer's own
        // thread; the task cancels the timer, so its thread stops after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) tvSearchTitleFake
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tvSearchTitleFake, 0);
            }
        }, 500);
    }
}
