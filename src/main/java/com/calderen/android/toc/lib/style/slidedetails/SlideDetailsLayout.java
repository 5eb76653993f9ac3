/*
 * Stacks two full-size children, the front from 0 to height and the behind from height to twice
 * height, and moves both together by setting translationY to mSlideOffset. onInterceptTouchEvent
 * takes over a vertical drag only when the child under the finger cannot scroll further that way;
 * onTouchEvent then follows the finger between 0 and -height and, on release, animateTo either
 * finishes the switch or springs back. mStatus changes only in setStatus, after a jump or a
 * completed animation, so during a drag or animation it still names the starting page.
 */
package com.calderen.android.toc.lib.style.slidedetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两页的详情布局，放两个子view：第一个是前页（商品），第二个是后页（图文详情），各占满整个布局。
 * 前页已滚到底时继续上拉，拉过高度的 1/5 就翻到后页（OPEN）；后页已在顶部时下拉，
 * 同样拉过 1/5 就回到前页（CLOSE）；不够就弹回。也可用 smoothOpen/smoothClose 翻页。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        /** 显示前页 */
        CLOSE,
        /** 显示后页 */
        OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * Fraction of the height the drag must exceed to switch: with height 1000, more than 200 px.
     */
    private static final float SWITCH_PERCENT = 0.2f;
    private static final long ANIM_DURATION = 300;

    private View mFrontView;
    private View mBehindView;
    private Status mStatus = Status.CLOSE;
    /** 两页向上移动的距离，0 是前页，-高度 是后页 */
    private float mSlideOffset;
    private OnSlideDetailsListener mOnSlideDetailsListener;

    private final int mTouchSlop;
    private float mInitMotionX;
    private float mInitMotionY;
    /**
     * Shared by intercept and touch handling; set once a drag toward the other page passes the
     * slop, cleared on up or cancel.
     */
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mOnSlideDetailsListener = listener;
    }

    /** 翻到后页；smooth 为 false 时直接跳过去 */
    public void smoothOpen(boolean smooth) {
        if (mStatus != Status.OPEN) {
            // Uses the measured height, which is 0 before the first measure.
            animateTo(-getMeasuredHeight(), Status.OPEN, smooth);
        }
    }

    /** 回到前页；smooth 为 false 时直接跳过去 */
    public void smoothClose(boolean smooth) {
        if (mStatus != Status.CLOSE) {
            animateTo(0, Status.CLOSE, smooth);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first two inflated children are laid out and moved; layout and applyOffset
        // touch no others.
        mFrontView = getChildAt(0);
        mBehindView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // When open and idle, the offset is reset to the new -height so a size change keeps the
        // behind page in view.
        if (mStatus == Status.OPEN && (mAnimator == null || !mAnimator.isRunning()) && !mDragging) {
            // 高度变了也停在后页
            mSlideOffset = -height;
        }
        mFrontView.layout(0, 0, width, height);
        mBehindView.layout(0, height, width, height * 2);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While animating, touches pass to the children.
        if (mAnimator != null && mAnimator.isRunning()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitMotionX = ev.getX();
                mInitMotionY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mInitMotionX;
                float dy = ev.getY() - mInitMotionY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Converts the touch to front-page coordinates by removing its translation;
                    // with offset 0 the y is unchanged.
                    if (mStatus == Status.CLOSE && dy < 0
                            && !canScrollUnder(mFrontView, ev.getX(), ev.getY() - mSlideOffset, 1)) {
                        mDragging = true;
                    } else if (mStatus == Status.OPEN && dy > 0
                            && !canScrollUnder(mBehindView, ev.getX(), ev.getY() - mSlideOffset - getMeasuredHeight(), -1)) {
                        // Here the offset is -height, so the y passed above, y + height - height,
                        // is the touch's y in the behind page.
                        mDragging = true;
                    }
                    if (mDragging) {
                        // 从这里起按拖动算，避免跳一下
                        mInitMotionY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the children; onTouchEvent then receives the rest.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getMeasuredHeight();
        // Offset of the current page: 0 closed, -height open.
        float base = mStatus == Status.OPEN ? -height : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 两页都没接住的触摸从这里开始
                mInitMotionX = ev.getX();
                mInitMotionY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mInitMotionY;
                    // A drag starts here on slop and direction alone, without the scrollability
                    // and horizontal checks used when intercepting.
                    if (Math.abs(dy) > mTouchSlop
                            && ((mStatus == Status.CLOSE && dy < 0) || (mStatus == Status.OPEN && dy > 0))) {
                        mDragging = true;
                        mInitMotionY = ev.getY();
                    }
                    return true;
                }
                // With height 1000, open base -1000 and the finger 300 px lower than the drag
                // start, offset is -700.
                float offset = base + ev.getY() - mInitMotionY;
                // 只在两页之间移动，不超出
                mSlideOffset = Math.max(-height, Math.min(0, offset));
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float moved = Math.abs(mSlideOffset - base);
                    // With height 1000, moving over 200 px switches; 200 or less animates back to
                    // base.
                    if (moved > height * SWITCH_PERCENT) {
                        Status target = mStatus == Status.CLOSE ? Status.OPEN : Status.CLOSE;
                        animateTo(target == Status.OPEN ? -height : 0, target, true);
                    } else {
                        animateTo(base, mStatus, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * (x, y) 处（view 自己的坐标）是否有能朝 direction 滚动的 view：1 向下（内容上移），-1 向上
     */
    private static boolean canScrollUnder(View view, float x, float y, int direction) {
        // Invisible views and their children count as not scrollable.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks children last to first and recurses into each whose bounds contain the point,
            // returning true at the first that can scroll.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Maps the point into the child's coordinates, allowing for the group's scroll and
                // the child's position and translation.
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScrollUnder(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateTo(final float targetOffset, final Status targetStatus, boolean smooth) {
        if (mAnimator != null) {
            // Cancelling the running animation sets its canceled flag, so its end callback leaves
            // offset and status alone.
            mAnimator.cancel();
        }
        if (!smooth) {
            mSlideOffset = targetOffset;
            applyOffset();
            setStatus(targetStatus);
            return;
        }
        // Starts from the current offset, so an interrupted drag or animation continues from where
        // it is.
        mAnimator = ValueAnimator.ofFloat(mSlideOffset, targetOffset);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSlideOffset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after cancel; the flag stops a superseded target from
                // being applied.
                if (!canceled) {
                    mSlideOffset = targetOffset;
                    applyOffset();
                    setStatus(targetStatus);
                }
            }
        });
        mAnimator.start();
    }

    private void setStatus(Status status) {
        // The listener hears only real changes, not spring-backs to the same page.
        if (mStatus != status) {
            mStatus = status;
            if (mOnSlideDetailsListener != null) {
                mOnSlideDetailsListener.onStatucChanged(status);
            }
        }
    }

    private void applyOffset() {
        // Before inflation finishes there are no views to move.
        if (mFrontView != null) {
            mFrontView.setTranslationY(mSlideOffset);
            mBehindView.setTranslationY(mSlideOffset);
        }
    }
}
