/*
 * Stand-in for com.chad.library.adapter.base.BaseViewHolder (an outside RecyclerView adapter
 * library built on android.support that no registry serves). Written from its callers in this
 * tree: the row holder that BaseQuickAdapter hands to convert().
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** The row's root view (the same as itemView). */
    public View convertView;

    public BaseViewHolder(View view) {
        super(view);
        convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * Sets a click listener on the child view with this id. A BaseQuickAdapter.OnItemChildClickListener
     * is tied to this row, so that its click reports this row's position to the adapter's
     * OnRecyclerViewItemChildClickListener.
     */
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = convertView.findViewById(viewId);
        if (listener instanceof BaseQuickAdapter.OnItemChildClickListener) {
            ((BaseQuickAdapter.OnItemChildClickListener) listener).mHolder = this;
        }
        view.setOnClickListener(listener);
        return this;
    }

    /** true shows the child view, false hides it (GONE). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = convertView.findViewById(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Checks or unchecks a Checkable child view (CheckBox, RadioButton, ...). */
    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = convertView.findViewById(viewId);
        ((Checkable) view).setChecked(checked);
        return this;
    }
}
