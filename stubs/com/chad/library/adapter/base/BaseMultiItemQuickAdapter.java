/*
 * Stand-in for com.chad.library.adapter.base.BaseMultiItemQuickAdapter (an outside RecyclerView
 * adapter library built on android.support that no registry serves). Written from its callers in
 * this tree: a BaseQuickAdapter whose rows pick their layout by MultiItemEntity.getItemType(),
 * from the layouts registered with addItemType().
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /** Rows whose getItemType() is type are inflated from layoutResId. */
    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    int getDataViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    BaseViewHolder createDataHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(mLayouts.get(viewType), parent, false));
    }
}
