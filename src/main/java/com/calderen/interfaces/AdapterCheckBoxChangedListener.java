/*
 * Lets a list adapter report which row's checkbox changed and its new state.
 */
package com.calderen.interfaces;

/**
 * 列表中条目的CheckBox选中状态改变回调
 */
public interface AdapterCheckBoxChangedListener {

    void onCheckedChanged(int position, boolean isChecked);
}
