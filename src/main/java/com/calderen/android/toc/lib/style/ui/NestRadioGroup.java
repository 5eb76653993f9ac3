/*
 * Gives single selection to RadioButtons nested at any depth inside this LinearLayout. addView
 * walks each added subtree, gives id-less buttons an id, records a button that is already checked
 * and installs one shared listener. When a button becomes checked, that listener unchecks the
 * previous button, found by id, and reports the new id through setCheckedId. mCheckedId and
 * mProtectFromCheckedChange are shared state, and the flag is raised around every programmatic
 * setChecked so the callback it triggers is ignored.
 */
package com.calderen.android.toc.lib.style.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 像 RadioGroup 一样单选，但 RadioButton 可以套在任意层的子布局里。
 * 选中一个时取消之前选中的那个，并回调 OnCheckedChangeListener
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * NO_ID means nothing is checked; only attachRadioButtons and mChildListener change this
     * value.
     */
    private int mCheckedId = View.NO_ID;
    /** 正在改别的按钮的选中状态，这时按钮的回调不处理 */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * One instance is shared by every attached button, so it tells them apart only by
     * buttonView.getId().
     */
    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are dropped, so only the newly checked button drives a change;
            // events raised by setCheckedStateForView are dropped through the flag.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            // If the same id comes in again, nothing is unchecked, but the listener is still
            // notified with that id.
            if (mCheckedId != View.NO_ID && mCheckedId != buttonView.getId()) {
                setCheckedStateForView(mCheckedId, false);
            }
            setCheckedId(buttonView.getId());
        }
    };

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加进来的子view（连同它里面已有的各层 RadioButton）都接上单选逻辑；
     * 布局文件里标了 checked 的按钮成为选中项
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the subtree present at this moment is scanned, so a RadioButton added to a nested
        // layout later gets no listener and takes no part in the single selection.
        attachRadioButtons(child);
        super.addView(child, index, params);
    }

    private void attachRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Selection is tracked and looked up by id, so every button needs one; below API 17
            // its hashCode is used as the id.
            if (button.getId() == View.NO_ID) {
                button.setId(Build.VERSION.SDK_INT >= 17 ? View.generateViewId() : button.hashCode());
            }
            // A button already checked in the layout becomes mCheckedId without calling the
            // listener; if several are checked, the last one visited in tree order ends up
            // recorded.
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != View.NO_ID) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                mCheckedId = button.getId();
            }
            // This replaces any OnCheckedChangeListener the button already had.
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, in child order, so buttons inside inner layouts are reached too.
            for (int i = 0; i < group.getChildCount(); i++) {
                attachRadioButtons(group.getChildAt(i));
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * The id is stored before the listener runs, so getCheckedRadioButtonId called inside the
     * callback already returns the new id.
     */
    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    /**
     * Searches the whole tree below this group by id. If the id is not found, or the view found is
     * not a RadioButton, nothing happens and the flag is left untouched.
     */
    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
