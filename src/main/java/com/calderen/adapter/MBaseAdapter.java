/*
 * Base for ListView adapters: holds the item list and a LayoutInflater built from the context,
 * answers count, item and id, and forwards getView to the subclass's getItemView.
 */
package com.calderen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：持有数据和LayoutInflater，子类只需实现getItemView
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    private final List<T> mDatas;
    private final LayoutInflater mInflater;

    public MBaseAdapter(List<T> datas, Context context) {
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    @Override
    public int getCount() {
        // Null data counts as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
