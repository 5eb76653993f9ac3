/*
 * onCreate reads the order status from the launching URI. initView then either reuses the
 * fragments the FragmentManager restored or adds fresh ones, and in both cases sets this activity
 * again as their SearchItemCallback. The fragments drive the page through switchFragment and
 * searchByKeyword. isShow is true while the history page is on screen, and every hide/show here
 * keeps it in step.
 */
package com.calderen.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.calderen.android.app.R;
import com.calderen.fragment.SearchOrderActivityFragment;
import com.calderen.fragment.SearchOrderHistoryFragment;
import com.calderen.interfaces.SearchItemCallback;

/**
 * 订单搜索页面：搜索历史与搜索结果两个Fragment叠放在同一容器中，一次只显示一个。
 * 入口参数 type 为订单列表当前选中的订单状态，搜索时按此状态查询。
 */
public class SearchOrderActivity extends BaseActivity implements SearchItemCallback {

    FrameLayout framelayoutContent;

    SearchOrderHistoryFragment mSearchOrderHistoryFragment;
    SearchOrderActivityFragment mSearchOrderActivityFragment;

    private static final String TAG_RESULT = "search_order_result";
    private static final String TAG_HISTORY = "search_order_history";

    /** 订单状态，-1 为全部订单 */
    private int mType = AllOrderActivity.ALL_ORDER;

    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        framelayoutContent = (FrameLayout) findViewById(R.id.framelayout_content);

        // The status comes from the query parameter "type" of the intent's data URI. With no URI,
        // no parameter, or a value that is not an optional minus followed by digits, mType keeps
        // its default. For "?type=2", mType becomes 2. A digit run beyond int range still matches
        // the pattern, and Integer.valueOf then throws NumberFormatException.
        String type = getIntent().getData() == null ? null : getIntent().getData().getQueryParameter("type");
        if (type != null && type.matches("-?\\d+")) {
            mType = Integer.valueOf(type);
        }

        initView();
    }

    /**
     * 两个Fragment只添加一次，之后只切换显示；先显示搜索历史页面。
     */
    private void initView() {
        mSearchOrderActivityFragment = (SearchOrderActivityFragment) mFragmentMan.findFragmentByTag(TAG_RESULT);
        mSearchOrderHistoryFragment = (SearchOrderHistoryFragment) mFragmentMan.findFragmentByTag(TAG_HISTORY);
        // After the activity is recreated, the FragmentManager has already re-added both tagged
        // fragments, so adding them again would stack duplicates. Their instances are rebuilt by
        // the framework, so the callback must be set again, and isShow is recovered from whether
        // the result page is hidden.
        if (mSearchOrderActivityFragment != null && mSearchOrderHistoryFragment != null) {
            mSearchOrderHistoryFragment.setSearchItemCallback(this);
            mSearchOrderActivityFragment.setSearchItemCallback(this);
            setShow(mSearchOrderActivityFragment.isHidden());
            return;
        }
        mSearchOrderActivityFragment = new SearchOrderActivityFragment();
        mSearchOrderHistoryFragment = new SearchOrderHistoryFragment();
        mSearchOrderHistoryFragment.setSearchItemCallback(this);
        mSearchOrderActivityFragment.setSearchItemCallback(this);

        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // Both fragments are added and their visibility is set in the same transaction, so the
        // container never shows both at once.
        transaction.add(R.id.framelayout_content, mSearchOrderActivityFragment, TAG_RESULT);
        transaction.add(R.id.framelayout_content, mSearchOrderHistoryFragment, TAG_HISTORY);
        setShow(true);
        //隐藏查询结果页面
        transaction.hide(mSearchOrderActivityFragment).show(mSearchOrderHistoryFragment);
        // commitAllowingStateLoss lets this commit run even after the state has been saved; the
        // change may then be lost on a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 结果页面显示时切回历史记录页面，否则显示结果页面。
     */
    @Override
    public void switchFragment() {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // Commits are scheduled, not run at once, so isVisible reflects the last executed
        // transaction and not one still pending.
        if (mSearchOrderActivityFragment.isVisible()) {
            setShow(true);
            //隐藏查询结果页面
            transaction.hide(mSearchOrderActivityFragment).show(mSearchOrderHistoryFragment);
        } else {
            setShow(false);
            //隐藏历史记录页面
            transaction.hide(mSearchOrderHistoryFragment).show(mSearchOrderActivityFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void searchByKeyword(String keyword) {
        // When the history page is showing, the toggle brings the result page forward, then the
        // search runs on it with the status read in onCreate.
        switchFragment();
        mSearchOrderActivityFragment.searchProd(mType, keyword);
    }
}
