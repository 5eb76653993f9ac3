/*
 * Shows the saved order-search keywords from SearchOrderHistoryUtil as rows in
 * linearlayoutContent, followed by a "clear all" row, and hands a tapped keyword (or the typed
 * text) to the SearchItemCallback. loadData rebuilds the list from storage each time: first on a
 * posted message after the view exists, and again whenever the fragment is shown. Each row is
 * tagged with its record id, so its delete icon can remove that record and then find and drop its
 * own row. Keyboard handling follows the host: onResume asks SearchOrderActivity whether to show
 * or hide it, and showing the fragment always raises it.
 */
package com.calderen.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.activity.SearchOrderActivity;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.db.beans.SearchOrderHistoryBean;
import com.calderen.db.utils.SearchOrderHistoryUtil;
import com.calderen.interfaces.SearchItemCallback;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchOrderHistoryFragment extends BaseFragment {

    private static final String TAG = SearchOrderHistoryFragment.class.getSimpleName();
    @BindView(R.id.linearlayout_content)
    LinearLayout linearlayoutContent;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_search_title_fake)
    ClearEditText tvSearchTitleFake;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;

    /**
     * Receives keywords from row taps and from the right button; the button path calls it without
     * a null check, so setSearchItemCallback must run before that button can be clicked.
     */
    SearchItemCallback mSearchItemCallback;

    public void setSearchItemCallback(SearchItemCallback mSearchItemCallback){
        this.mSearchItemCallback = mSearchItemCallback;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must follow the inflate so the @BindView fields are set before
        // onViewCreated and loadData use them.
        mView = inflater.inflate(R.layout.activity_search_history, container, false);
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.dialog_root);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Handler is tied to the main looper here, so loadData runs on a later pass of the
        // main thread rather than inside view creation.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        tvSearchTitleFake.setHint(R.string.hint_search_normal);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only empties the list; showing rebuilds it from storage, so records changed while
        // hidden appear on return.
        if(hidden){
            if(linearlayoutContent!=null){
                linearlayoutContent.removeAllViews();
            }
        }else{
            loadData();
            tvSearchTitleFake.setFocusable(true);
            tvSearchTitleFake.setFocusableInTouchMode(true);
            tvSearchTitleFake.requestFocus();
            tvSearchTitleFake.findFocus();
            InputMethodManager inputManager =
                    (InputMethodManager)tvSearchTitleFake.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // This only shows the keyboard, so if it is already showing, it stays showing.
            inputManager.showSoftInput(tvSearchTitleFake, InputMethodManager.SHOW_IMPLICIT);
            // Besides the immediate showSoftInput call, this asks the window to keep the keyboard
            // visible when it next takes focus.
            mBaseActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back finishes the whole host activity, not just this fragment.
                mBaseActivity.finish();
                break;
            case R.id.btn_tv_right:
                // Sends the field's current text as is, including an empty string.
                mSearchItemCallback.searchByKeyword(tvSearchTitleFake.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Holds the text and delete icon of one history row; loadData creates a fresh holder for every
     * row and keeps none.
     */
    static class ViewHolder {
        TextView tvHistoryRecItem;
        ImageView ivDeleteSearchRec;

        ViewHolder(View view) {
            tvHistoryRecItem = (TextView) view.findViewById(R.id.tv_history_rec_item);
            ivDeleteSearchRec = (ImageView) view.findViewById(R.id.iv_delete_search_rec);
            ButterKnife.bind(this, view);
            ViewUtil.scaleContentView(view, R.id.layout_item);
        }
    }

    /**
     * 根据查询搜索记录
     */
    private void loadData() {
        final List<SearchOrderHistoryBean> data = SearchOrderHistoryUtil.getInstance().getSearchOrderHistory();
        if (linearlayoutContent != null) {
            // Clearing before adding keeps repeat calls (on show, after clear all) from stacking
            // duplicate rows.
            linearlayoutContent.removeAllViews();
        }
        // With no records nothing is added, not even the clear-all row, so the container stays
        // empty.
        if (data.size() != 0) {
            for (final SearchOrderHistoryBean item : data) {
                View view = View.inflate(mBaseActivity, R.layout.item_search_history, null);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.ivDeleteSearchRec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storage is deleted by keyword, but the view is found by the id tag set
                        // below; the tag is set before any click can happen. Only that row goes,
                        // so the clear-all row stays even after the last record is deleted.
                        SearchOrderHistoryUtil.getInstance().removeSearchItemHistory(item.getKeyWord());
                        linearlayoutContent.removeView(linearlayoutContent.findViewWithTag(item.getId()));
                    }
                });
                view.setTag(item.getId());
                viewHolder.tvHistoryRecItem.setText(item.getKeyWord());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mSearchItemCallback!=null) {
                            mSearchItemCallback.searchByKeyword(item.getKeyWord());
                        }
                    }
                });
                linearlayoutContent.addView(view);
            }
            TextView clearAllHistory = new TextView(mBaseActivity);
            // Height of 88 is raw pixels here; ViewUtil.scaleView below adjusts the view after the
            // params are set.
            clearAllHistory.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    88));
            clearAllHistory.setBackgroundDrawable(mBaseActivity.getResources().getDrawable(R.drawable.bg_search_history));
            clearAllHistory.setTextColor(mBaseActivity.getResources().getColor(R.color.default_red_ff3c2f));
            clearAllHistory.setText(R.string.txt_search_history_clear_all);
            clearAllHistory.setGravity(Gravity.CENTER);
            clearAllHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the full history and deletes all of it, then rebuilds; since the
                    // list is now empty, loadData leaves the container blank and the clear-all row
                    // disappears too.
                    SearchOrderHistoryUtil.getInstance().deleteSearchOrderHistory(SearchOrderHistoryUtil.getInstance().getSearchOrderHistory());
                    loadData();

                }
            });
            ViewUtil.scaleView(clearAllHistory);
            ViewUtil.setTextSize(clearAllHistory, 30);
            linearlayoutContent.addView(clearAllHistory);
        }
    }

    private boolean isShowKeyBoard;
    @Override
    public void onResume() {
        // The host must be a SearchOrderActivity or this cast throws ClassCastException; its
        // isShow result decides the keyboard state on every resume.
        isShowKeyBoard = ((SearchOrderActivity)getActivity()).isShow();
        if(isShowKeyBoard){
            showIputKeyboard();
        }else{
            hideIputKeyboard(getContext());
        }
        super.onResume();
    }
    /**
     * context must be an Activity because it is cast; the hide runs on the UI thread and does
     * nothing when no view in the window has focus.
     */
    public void hideIputKeyboard(final Context context) {
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mInputKeyBoard = (InputMethodManager) context
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(activity.getCurrentFocus()!=null) {
                    mInputKeyBoard.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    activity.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }

            }
        });
    }
    /**
     * Focuses the search field at once, then requests the keyboard 500 ms later on a Timer, which
     * cancels itself after that single run.
     */
    public void showIputKeyboard() {
        tvSearchTitleFake.setFocusable(true);
        tvSearchTitleFake.setFocusableInTouchMode(true);
        tvSearchTitleFake.requestFocus();
        tvSearchTitleFake.findFocus();
        
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        tvSearchTitleFake.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flags 0 means a plain, explicit request to show the keyboard for this field.
                inputManager.showSoftInput(tvSearchTitleFake, 0);
                timer.cancel();
            }
        }, 500);
    }
}
