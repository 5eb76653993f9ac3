/*
 * Shows balance or points records in a RecyclerView, one item_balance_integral_list row per entry
 * of mDatas. onCreateViewHolder inflates and scales each row once, and onBindViewHolder fills its
 * time, amount and order number texts. Only the order number text is clickable; it reports the
 * holder's position to whatever OnItemClickListener is set when the click happens.
 */
package com.calderen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderen.android.app.R;
import com.calderen.beans.BalanceIntegralBean;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.SUtils;

import java.util.List;

public class BalanceIntegralAdapter extends RecyclerView.Adapter<BalanceIntegralAdapter.ViewHolder>{

    /**
     * Read directly on every bind and count, so it must not be null, and changes to it show once
     * the adapter is notified.
     */
    public List<BalanceIntegralBean.BodyBean.ItemsBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public BalanceIntegralAdapter(Context context,List<BalanceIntegralBean.BodyBean.ItemsBean> data){
        mDatas = data;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BalanceIntegralAdapter.ViewHolder holder, int position) {
        BalanceIntegralBean.BodyBean.ItemsBean itemsBean = mDatas.get(position);
        holder.tvBalanceIntegralNum.setText(SUtils.parseEmpty(itemsBean.getThePoint()));
        holder.tvOrderNum.setText("订单："+itemsBean.getTheOrderNo());
        holder.tvBalanceIntegralRecordTime.setText(SUtils.parseEmpty(itemsBean.getTheDate()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Non-static so the click handler can read the adapter's current mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_balance_integral_record_time)
        TextView tvBalanceIntegralRecordTime;
        @BindView(R.id.tv_balance_integral_num)
        TextView tvBalanceIntegralNum;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            //屏幕适配
            ViewUtil.scaleContentView(view, R.id.layout_item);
            //设置监听事件
            tvOrderNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked on each click, so a listener set after rows exist still gets clicks,
                    // and with none set clicks are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view,getPosition());
                    }
                }
            });
        }
    }

    @Override
    public BalanceIntegralAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_integral_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int postion);
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }
}
