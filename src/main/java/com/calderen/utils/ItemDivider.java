/*
 * Draws a divider drawable under each item of a vertical RecyclerView and reserves matching space
 * for it. getItemOffsets adds the drawable's intrinsic height below every item except the last,
 * and onDraw paints the drawable in that gap across the list's padded width. Both methods use
 * isLast, so the reserved space and the drawing stay in step.
 */
package com.calderen.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线：每一项下面画一条给定的drawable，高度为drawable的固有高度，最后一项下面不画
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public ItemDivider(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Spans the padded width of the list, not the child's own width.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, so the divider fills the offset that
            // getItemOffsets added.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }

    private boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A child that is being removed can report NO_POSITION (-1), which matches the last index
        // only when the adapter holds no items.
        int position = parent.getChildAdapterPosition(child);
        // With no adapter, every child counts as last, so nothing is drawn and no space is
        // reserved.
        return adapter == null || position == adapter.getItemCount() - 1;
    }
}
