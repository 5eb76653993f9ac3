/*
 * Hosts two search fragments stacked in one container, a history page and a results page, and
 * swaps which one is visible. onCreate reads an optional "id" query parameter from the launching
 * Intent's data URI. initView then either reuses the fragments the FragmentManager restored by tag
 * or adds new ones, showing results when an id was given and history otherwise. Both fragments
 * call back through SearchItemCallback: switchFragment toggles the pages, and searchByKeyword
 * toggles them and then runs a search. Touching outside a focused EditText closes the soft
 * keyboard.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderen.android.app.R;
import com.calderen.fragment.SearchActivityFragment;
import com.calderen.fragment.SearchHistoryFragment;
import com.calderen.interfaces.SearchItemCallback;

public class SearchActivity extends BaseActivity implements SearchItemCallback {

    private static final String TAG = SearchActivity.class.getSimpleName();
    @BindView(R.id.framelayout_content)
    FrameLayout framelayoutContent;


    /**
     * Both fragments stay in framelayout_content at the same time, and only hide/show changes
     * which one is seen, so toggling never tears either one down.
     */
    SearchHistoryFragment mSearchHistoryFragment;
    SearchActivityFragment mSearchActivityFragment;

    /**
     * The tags let initView find the fragments again after the FragmentManager recreates them, so
     * they are not added to the container a second time.
     */
    private static final String TAG_RESULT = "search_result";
    private static final String TAG_HISTORY = "search_history";

    String brandId;

    /**
     * True while the history page is the visible one and false while results are. It is updated on
     * every switch.
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean isShowKeyBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        isShowKeyBoard = isShow();

        //品牌跳转进来的
        brandId = getIntent().getData().getQueryParameter("id");

        if (brandId == null) {
        }

        initView();

    }

    private void initView() {
        mSearchActivityFragment = (SearchActivityFragment) mFragmentMan.findFragmentByTag(TAG_RESULT);
        mSearchHistoryFragment = (SearchHistoryFragment) mFragmentMan.findFragmentByTag(TAG_HISTORY);
        // If both tagged fragments are found, they are reused and only wired back to this
        // activity. The visible page is then read back from whether the results fragment is
        // hidden.
        if (mSearchActivityFragment != null && mSearchHistoryFragment != null) {
            mSearchHistoryFragment.setSearchItemCallback(this);
            mSearchActivityFragment.setSearchItemCallback(this);
            isShowKeyBoard = mSearchActivityFragment.isHidden();
            setShow(isShowKeyBoard);
            return;
        }

        mSearchActivityFragment = new SearchActivityFragment();
        mSearchHistoryFragment = new SearchHistoryFragment();
        mSearchHistoryFragment.setSearchItemCallback(this);
        mSearchActivityFragment.setSearchItemCallback(this);

        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        transaction.add(R.id.framelayout_content, mSearchActivityFragment, TAG_RESULT);
        transaction.add(R.id.framelayout_content, mSearchHistoryFragment, TAG_HISTORY);

        // With a brand id, the screen opens straight on the results page, and the id is passed to
        // the results fragment under the shown key.
        if (brandId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("com.calderen.toc.lib.base.data", brandId);
            mSearchActivityFragment.setArguments(bundle);
            //隐藏历史记录页面
            transaction.hide(mSearchHistoryFragment).show(mSearchActivityFragment);
        } else {
            // Without an id the history page is shown, so the flag follows it and becomes true.
            isShowKeyBoard = true;
            setShow(isShowKeyBoard);
            //隐藏查询结果页面
            transaction.hide(mSearchActivityFragment).show(mSearchHistoryFragment);
        }

        // commitAllowingStateLoss lets the commit run even after state has been saved. The cost is
        // that the transaction can be lost if the activity is later restored from that saved
        // state.
        transaction.commitAllowingStateLoss();

    }


    @Override
    public void switchFragment() {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // This is a pure toggle: whichever page is visible gets hidden and the other is shown, and
        // the flag tracks whether history is showing.
        if (mSearchActivityFragment.isVisible()) {
            isShowKeyBoard = true;
            setShow(isShowKeyBoard);
            //隐藏查询结果页面
            transaction.hide(mSearchActivityFragment).show(mSearchHistoryFragment);
        } else {
            isShowKeyBoard = false;
            setShow(isShowKeyBoard);
            //隐藏历史记录页面
            transaction.hide(mSearchHistoryFragment).show(mSearchActivityFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void searchByKeyword(String keyword) {
        // The toggle runs before the search, so a keyword picked while history is showing brings
        // the results page forward. Called while results already show, the toggle would flip the
        // screen to history instead.
        switchFragment();
        mSearchActivityFragment.searchProd(keyword);
    }


    /**
     * 点击EditText以外的区域时，隐藏输入法键盘
     *
     * @param ev Touch事件
     * @return 事件是否被消费
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus. The keyboard is hidden before the event is passed on, so
        // the touched view still receives the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and are reported as consumed if a view took them.
        // Otherwise the activity's default handling runs.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断touch事件是不是应该隐藏输入法键盘
     *
     * @param v     焦点所在的视图view
     * @param event
     * @return 如果v的类型是EditText，取得v在窗口中的坐标，顶部，底部，左侧，右侧，如果触摸位置在这个范围外返回true，否则返回false
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only for a focused EditText touched outside its rectangle. Any other
        // focused view, or no focus at all, leaves the keyboard alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Example: an EditText at window position (100, 200) sized 300 by 80 spans x 100..400
            // and y 200..280. A touch at (150, 250) is inside and returns false. A touch at (100,
            // 250) lies on the edge and, because the comparisons are strict, returns true.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    //隐藏键盘
    public void hideIputKeyboard(final Context context) {
        // The context must be an Activity, because it is cast here and used to reach the UI thread
        // and the window.
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mInputKeyBoard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Nothing happens when no view has focus, because the window token comes from the
                // focused view.
                if (activity.getCurrentFocus() != null) {
                    mInputKeyBoard.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The window's soft input state is also set to hidden, so the keyboard stays
                    // closed when the window next gains focus.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });


    }


}
