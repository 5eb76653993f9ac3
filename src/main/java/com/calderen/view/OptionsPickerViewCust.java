/*
 * Picker base class that adds nothing to OptionsPickerView beyond passing the context to the
 * library constructor. Subclasses fill in data and style themselves.
 */
package com.calderen.view;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * 本应用各个选项选择器（日期、时段、退货原因、地区）的基类：底部弹出，最多三列联动滚轮，
 * 点"确定"回调 OnOptionsSelectListener.onOptionsSelect(第一列, 第二列, 第三列)。
 * 子类在构造时用 setPicker、setTitle、setTextSize、setCyclic 填好数据和样式
 */
public class OptionsPickerViewCust<T> extends OptionsPickerView<T> {

    public OptionsPickerViewCust(Context context) {
        super(context);
    }
}
