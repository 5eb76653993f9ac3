/*
 * ViewPager that turns pages on a timer and reports taps. startAutoScroll stores the interval,
 * sets mAutoScroll and posts mScrollTask on a main-thread Handler; the task advances one page and
 * reposts itself. Touching pauses the task on down, and up or cancel reposts it for a full
 * interval while auto scroll is on; stopAutoScroll and detaching remove it.
 */
package com.calderen.android.toc.lib.style.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager：startAutoScroll后每隔一段时间翻到下一页（到末页回到第一页），
 * 点一下页面回调OnPageClickListener
 */
public class AutoScrollViewPager extends ViewPager {

    public interface OnPageClickListener {
        void onPageClick(AutoScrollViewPager pager, int position);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPageClickListener mOnPageClickListener;
    private int mInterval;
    private boolean mAutoScroll;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting when auto scroll is off, no adapter is set or fewer
            // than two pages exist.
            if (!mAutoScroll || getAdapter() == null || getAdapter().getCount() <= 1) {
                return;
            }
            // With 3 pages, current 2 gives next 0, and that wrap jumps without animation; every
            // other step animates.
            int next = (getCurrentItem() + 1) % getAdapter().getCount();
            setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    /** 每隔interval毫秒翻一页 */
    public void startAutoScroll(int interval) {
        mInterval = interval;
        mAutoScroll = true;
        // Removing first keeps a repeated start from running two chains.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, interval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    /** 翻页动画时长放大factor倍 */
    public void setScrollFactgor(final double factor) {
        try {
            // Reaches ViewPager's private mScroller and sInterpolator; any failure is swallowed
            // and the default scroller stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // A 200 ms duration with factor 3 becomes 600 ms; the product is truncated to
                    // int.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
                }
            });
        } catch (Exception ignored) {
            // 拿不到ViewPager的内部字段时保持默认动画时长
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mHandler.removeCallbacks(mScrollTask);
                break;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only when both axes moved less than the touch slop since down.
                if (mOnPageClickListener != null && Math.abs(ev.getX() - mDownX) < mTouchSlop
                        && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
                    mOnPageClickListener.onPageClick(this, getCurrentItem());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Both up and cancel land here, so any release resumes with a full interval.
                if (mAutoScroll) {
                    mHandler.removeCallbacks(mScrollTask);
                    mHandler.postDelayed(mScrollTask, mInterval);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // mAutoScroll stays true, so after reattaching the task waits for a touch release or
        // startAutoScroll.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
