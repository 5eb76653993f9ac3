/*
 * Three index-based hooks a cart row uses to report quantity text, ask for a redraw, and report a
 * selection change.
 */
package com.calderen.interfaces;

import android.text.Editable;

/**
 * 购物车条目的数量修改、选中状态改变回调
 */
public interface UpdateCartNum {

    void updateNum(int index, Editable s);

    void refreshItem(int index);

    void itemCheckedChanged(int index, boolean isChecked);
}
