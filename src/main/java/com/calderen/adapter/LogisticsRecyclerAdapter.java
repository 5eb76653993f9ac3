/*
 * Binds a list of logistics records to RecyclerView rows inflated from item_logistics, writing
 * each record's context and time into two TextViews. The list is used as passed, and a null list
 * yields no rows.
 */
package com.calderen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.android.app.R;
import com.calderen.beans.ViewLogisticsBean;

import java.util.ArrayList;

/**
 * 物流轨迹列表：每行一条物流记录（时间、内容）
 */
public class LogisticsRecyclerAdapter extends RecyclerView.Adapter<LogisticsRecyclerAdapter.ViewHolder> {

    /**
     * Held as given; changes to it show only after the adapter is notified.
     */
    private ArrayList<ViewLogisticsBean.BodyBean.DataBean> mDatas;

    public LogisticsRecyclerAdapter(ArrayList<ViewLogisticsBean.BodyBean.DataBean> data) {
        mDatas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the record at position on every bind, so the row reflects the list's current
        // contents.
        ViewLogisticsBean.BodyBean.DataBean bean = mDatas.get(position);
        holder.tvContext.setText(bean.getContext());
        holder.tvTime.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContext;
        TextView tvTime;

        public ViewHolder(View view) {
            // Both TextViews are found once when the holder is created and reused on every rebind.
            super(view);
            tvContext = (TextView) view.findViewById(R.id.tv_logistics_context);
            tvTime = (TextView) view.findViewById(R.id.tv_logistics_time);
        }
    }
}
