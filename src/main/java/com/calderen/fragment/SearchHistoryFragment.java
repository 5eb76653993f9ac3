/*
 * Shows the saved search keywords as a list of tappable rows with a final clear-all row, and
 * manages the soft keyboard for the search title field. loadData reads every record from the
 * SearchHistoryUtil singleton, rebuilds the rows in linearlayoutContent, and wires each row either
 * to the SearchItemCallback or to deletion. It runs once after the view is created and again each
 * time the fragment is shown. onResume and onHiddenChanged decide whether the keyboard is raised
 * or hidden, and the host must be a SearchActivity because onResume casts to it.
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

import com.calderen.activity.SearchActivity;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.db.beans.SearchHistoryBean;
import com.calderen.db.utils.SearchHistoryUtil;
import com.calderen.interfaces.SearchItemCallback;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchHistoryFragment extends BaseFragment {
    private static final String TAG = SearchHistoryFragment.class.getSimpleName();
    /**
     * 历史记录显示视图
     */
    @BindView(R.id.linearlayout_content)
    LinearLayout linearlayoutContent;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_tv_right)
    TextView btnTvRight;
    @BindView(R.id.tv_search_title_fake)
    ClearEditText tvSearchTitleFake;
    /**
     * Receives keyword searches from row taps and from the right-hand button; the host sets it
     * through setSearchItemCallback.
     */
    SearchItemCallback mSearchItemCallback;
    /**
     * Last value read from the host's isShow() in onResume.
     */
    private boolean isShowKeyBoard;

    public void setSearchItemCallback(SearchItemCallback searchItemCallback) {
        this.mSearchItemCallback = searchItemCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_search_history, container, false);
        // bind must run before any annotated field is used; onViewCreated and loadData rely on
        // linearlayoutContent and tvSearchTitleFake being filled here.
        ButterKnife.bind(this, mView);
        ViewUtil.scaleContentView(mView, R.id.dialog_root);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting to a Handler delays the first loadData until onViewCreated has returned and the
        // current main-thread message has finished.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        tvSearchTitleFake.setHint(R.string.hint_search_prod);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the rows are dropped, and they are rebuilt from storage when the fragment
        // is shown again, so the list matches the store each time it appears. The null check
        // covers a hide that comes before the views are bound.
        if (hidden) {
            if (linearlayoutContent != null) {
                hideIputKeyboard(getContext());
                linearlayoutContent.removeAllViews();
            }
        } else {
            loadData();
            showIputKeyboard();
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
                // The callback is called here without a null check, so setSearchItemCallback must
                // have run before this button can be tapped. The title field's current text is
                // sent as it stands, even when empty.
                mSearchItemCallback.searchByKeyword(tvSearchTitleFake.getText().toString());
                break;
        }
    }

    /**
     * Holds the two views of one history row, looked up by id; rows are built by hand in loadData,
     * not through an adapter.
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
     * Clears and rebuilds the rows on every call, so repeated calls never stack duplicates. With
     * an empty history nothing is added, not even the clear-all row. With records "a" and "b" the
     * container ends as row a, row b, clear-all.
     */
    private void loadData() {
        List<SearchHistoryBean> listTmp = SearchHistoryUtil.getInstance().getSearchHistory();
        if (linearlayoutContent != null) {
            hideIputKeyboard(getContext());
            linearlayoutContent.removeAllViews();
        }
        if (listTmp.size() != 0) {
            for (final SearchHistoryBean item : listTmp) {
                View view = View.inflate(mBaseActivity, R.layout.item_search_history, null);
                final ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.ivDeleteSearchRec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchHistoryUtil.getInstance().removeSearchItemHistory(item.getKeyWord());
                        // Each row is tagged with its record id below, so findViewWithTag finds
                        // this row. The stored entry itself is removed by keyword, not by id.
                        linearlayoutContent.removeView(linearlayoutContent.findViewWithTag(item.getId()));
                    }
                });
                view.setTag(item.getId());
                viewHolder.tvHistoryRecItem.setText(item.getKeyWord());

                // Tapping the row body searches by that row's keyword; the callback is
                // null-checked here, unlike the right-hand button.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mSearchItemCallback != null) {
                            mSearchItemCallback.searchByKeyword(item.getKeyWord());
                        }
                    }
                });
                linearlayoutContent.addView(view);
            }
            /**
             * 清空所有历史记录
             */
            TextView clearAllHistory = new TextView(mBaseActivity);
            clearAllHistory.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 88));
            clearAllHistory.setBackgroundDrawable(mBaseActivity.getResources().getDrawable(R.drawable.bg_search_history));
            clearAllHistory.setTextColor(mBaseActivity.getResources().getColor(R.color.default_red_ff3c2f));
            clearAllHistory.setText(R.string.txt_search_history_clear_all);
            clearAllHistory.setGravity(Gravity.CENTER);
            clearAllHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fetches the full list again and deletes all of it, then rebuilds. Because
                    // the history is now empty, loadData leaves the container with no rows at all.
                    SearchHistoryUtil.getInstance().deleteSearchHistory(SearchHistoryUtil.getInstance().getSearchHistory());
                    loadData();
                }
            });
            ViewUtil.scaleView(clearAllHistory);
            ViewUtil.setTextSize(clearAllHistory, 30.0f);

            linearlayoutContent.addView(clearAllHistory);
        }
    }


    @Override
    public void onResume() {
        // The cast assumes the host is a SearchActivity; any other host throws ClassCastException
        // here.
        isShowKeyBoard = ((SearchActivity) getActivity()).isShow();
        if (isShowKeyBoard) {
            showIputKeyboard();
        } else {
            hideIputKeyboard(getContext());
        }
        super.onResume();
    }

    /**
     * Posts to the UI thread so it works whatever thread calls it, and the context must be an
     * Activity because it is cast. It only acts when some view in the activity has focus, and then
     * also sets the window's soft input state to hidden.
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

    /**
     * Makes the title field focusable and gives it focus first, then asks the input method to show
     * the keyboard 500 ms later from a Timer task.
     */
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
                // Cancelling after the single run ends the Timer's background thread, which would
                // otherwise stay alive.
                timer.cancel();
            }
        }, 500);
    }
}
