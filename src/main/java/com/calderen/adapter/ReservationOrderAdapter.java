/*
 * RecyclerView adapter for reservation orders: each row shows six text fields from a DataBean,
 * each passed through SUtils.parseEmpty. Holders bind their views with ButterKnife and scale
 * root_ll when created. A tap on root_ll goes to the optional OnItemClickListener along with the
 * holder's position.
 */
package com.calderen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderen.android.app.R;
import com.calderen.beans.ReserveOrderListBean;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.SUtils;

import java.util.List;

public class ReservationOrderAdapter extends RecyclerView.Adapter<ReservationOrderAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Public and read directly by onBindViewHolder and getItemCount, so it must be non-null.
     * Changes made to it need the usual RecyclerView notify calls before they show.
     */
    public List<ReserveOrderListBean.BodyBean.DataBean> mDatas;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ReservationOrderAdapter(List<ReserveOrderListBean.BodyBean.DataBean> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservate_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays within getItemCount(), that is,
        // mDatas.size().
        ReserveOrderListBean.BodyBean.DataBean dataBean = mDatas.get(position);
        holder.orderStatue.setText(SUtils.parseEmpty(dataBean.getStatusStr()));
        holder.orderTimeShow.setText(SUtils.parseEmpty(dataBean.getRelTime()));
        holder.orderIdContent.setText(SUtils.parseEmpty(dataBean.getOrderNo()));
        holder.tvOrderType.setText(SUtils.parseEmpty(dataBean.getOrderTypeStr()));
        holder.placeOrderTime.setText(SUtils.parseEmpty(dataBean.getCreateTime()));
        holder.reservationOrderTime.setText(SUtils.parseEmpty(dataBean.getReserveDate()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reservation_order_statue)
        TextView orderStatue;
        @BindView(R.id.order_time_show) TextView orderTimeShow;
        @BindView(R.id.order_id_content) TextView orderIdContent;
        @BindView(R.id.place_order_time) TextView placeOrderTime;
        @BindView(R.id.reservation_order_time) TextView reservationOrderTime;
        @BindView(R.id.tv_order_type) TextView tvOrderType;
        @BindView(R.id.root_ll) LinearLayout rootLL;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtil.scaleContentView(itemView, R.id.root_ll);
            // The listener field is read at click time, not at creation, so a listener set after
            // rows exist still receives taps. With no listener set, the tap is ignored.
            rootLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read from the holder at the moment of the tap, so it
                        // reflects where the row sits at that point.
                        mOnItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
