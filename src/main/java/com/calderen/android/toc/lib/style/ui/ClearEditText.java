/*
 * EditText that shows a clear icon as its right compound drawable while it is focused and holds
 * text, and empties the text when a release lands in the icon's horizontal span. The icon comes
 * from the layout's right drawable or the system clear icon; focus and text changes each call
 * updateClearIcon to add or drop it.
 */
package com.calderen.android.toc.lib.style.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有文字时右边显示清除图标，点它清空文字。
 * 图标用布局里的 drawableRight，没有时用系统的清除图标
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the compound drawables is the right one.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // With a 40 px text size the fallback icon is 48 px square.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        } else {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    /**
     * 松手的位置横向落在清除图标上时清空文字
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked only while the icon is shown, so the hidden icon's area does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Only x is tested; the icon's span runs from the right padding edge leftward by its
            // width.
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        // The event is still passed to the superclass after clearing.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // 父类构造时就会改文字，那时图标还没准备好
        if (mClearDrawable == null) {
            return;
        }
        Drawable right = isFocused() && length() > 0 ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }
}
