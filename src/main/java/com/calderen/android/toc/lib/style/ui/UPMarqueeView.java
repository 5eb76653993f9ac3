/*
 * A ViewFlipper that shows one view from a list at a time. Every 3000 ms it slides the current
 * view up and out while the next slides in from below, and it wraps around at the end. setViews
 * replaces the children and links each child's click to the item listener with its list index.
 * mFlipRunnable advances one view and posts itself again. Scheduling is restarted in setViews and
 * onAttachedToWindow and cancelled in onDetachedFromWindow, and it runs only when there are at
 * least two children.
 */
package com.calderen.android.toc.lib.style.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 向上翻动的公告栏：一次显示一个view，每隔3秒从下往上换成下一个，循环往复；只有一个时不翻
 */
public class UPMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        /** position 是 view 在 setViews 列表里的下标 */
        void onItemClick(int position, View view);
    }

    /**
     * Milliseconds between flips; it is also the wait before the first flip.
     */
    private static final int FLIP_INTERVAL = 3000;
    /**
     * Milliseconds per slide, well under FLIP_INTERVAL, so each slide finishes before the next one
     * starts.
     */
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener mOnItemClickListener;

    /**
     * 自己定时翻页，不用 startFlipping：ViewFlipper 只在窗口可见时才自动翻，
     * 这里只要挂在窗口上就翻
     */
    private final Runnable mFlipRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            // The runnable posts itself again, so one post keeps the loop going until
            // removeCallbacks cancels it.
            postDelayed(this, FLIP_INTERVAL);
        }
    };

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Deltas are fractions of the view's own height: the incoming view moves from 1 height
        // below into place, and the outgoing one moves from its place to 1 height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 换掉全部内容，从第一个开始显示
     */
    public void setViews(final List<View> views) {
        // A pending flip is cancelled first, so calling setViews twice does not leave two loops
        // running.
        removeCallbacks(mFlipRunnable);
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The index is captured for each iteration, so each view reports its own position.
            // mOnItemClickListener is read at click time, so a listener set after setViews still
            // gets the clicks.
            final int position = i;
            final View view = views.get(i);
            // This overwrites any click listener the caller had already set on the view.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, view);
                    }
                }
            });
            addView(view);
        }
        // With zero or one view nothing is posted, so a single view stays still.
        if (views.size() > 1) {
            postDelayed(mFlipRunnable, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first leaves only one pending flip when setViews has already posted one before
        // the view was attached.
        removeCallbacks(mFlipRunnable);
        if (getChildCount() > 1) {
            postDelayed(mFlipRunnable, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the loop so no flip stays queued while the view is off the window.
        removeCallbacks(mFlipRunnable);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
