/*
 * Shows after-sales service records as RecyclerView rows, one row for each entry of the public
 * mDatas list. onCreateViewHolder inflates item_view_progress_list, and the ViewHolder binds and
 * scales each new row once. onBindViewHolder then fills the order number, image, status block,
 * gift block, name, prices, quantity, date and service type. The status block depends on a status
 * code from 1 to 5 and, for some codes, on service type and pay model, which showServiceType and
 * showPayType turn into labels. Only the cancel-application text reports clicks, through the
 * listener stored by setOnItemClickListener.
 */
package com.calderen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.ViewProgerssBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;

public class ViewProgressAdapter extends RecyclerView.Adapter<ViewProgressAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list itself, so changes the caller makes show up only after
     * the adapter is notified.
     */
    public ArrayList<ViewProgerssBean.BodyBean> mDatas;
    /**
     * Clicks are ignored while this stays null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Overwritten on each bind, so it holds whichever position was bound most recently, not a
     * selected row.
     */
    private int mPostion;
    /**
     * Passed to Glide, so image loads follow this context's lifecycle.
     */
    private Context mContext;

    public ViewProgressAdapter(Context context, ArrayList<ViewProgerssBean.BodyBean> datas) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_progress_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    /**
     * Holders are recycled, so every view whose state depends on the item has to be set on each
     * bind; for this reason the helpers set the visibility of each row they control, not just the
     * rows they show.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewProgerssBean.BodyBean mData = mDatas.get(position);
        holder.tvOrderNumber.setText(mData.getCancelOrderNo());
        Glide.with(mContext).load(mData.getImgUrl()).dontAnimate().centerCrop().into(holder.goodsImage);
        showSalesStatue(holder,mData);
        showGift(holder,mData);
        holder.tvGoodsName.setText(mData.getGoodsName());
        mPostion = position;
        // A discount price of zero means no discount: only tvDiscountPrice is shown, holding the
        // original price without a prefix, so an original price of 99 with discount 0 shows just
        // the formatted 99. Otherwise both lines are shown, the discounted price prefixed 折后 and
        // the original prefixed 售价.
        if (mData.getDiscount_price() == 0){
            holder.tvOriginalPrice.setVisibility(View.GONE);
            holder.tvDiscountPrice.setVisibility(View.VISIBLE);
            holder.tvDiscountPrice.setText(NumberUtils.formatMoneyWithSymbol(""+mData.getOriginalPrice()));
        }else {
            holder.tvDiscountPrice.setVisibility(View.VISIBLE);
            holder.tvDiscountPrice.setText("折后:"+ NumberUtils.formatMoneyWithSymbol(""+mData.getDiscount_price()));
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
            holder.tvOriginalPrice.setText("售价:"+ NumberUtils.formatMoneyWithSymbol(""+mData.getOriginalPrice()));
        }
        // The quantity text is fixed at one for every record.
        holder.tvGoodsNum.setText("x1");
        holder.tvApplicationTime.setText(mData.getCreateTime());
        // Service types outside 1 to 4 show an empty label.
        holder.tvServiceType.setText(showServiceType(mData.getServiceType()));
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so a record without a gift hides the whole
     * gift block; only tvGiftDesc receives the gift text, and tvGiftLable is not changed here.
     */
    private void showGift(ViewProgressAdapter.ViewHolder holder, ViewProgerssBean.BodyBean mData) {
        String giftType = mData.getGift();
        if(TextUtils.isEmpty(giftType)){
            holder.llGift.setVisibility(View.GONE);
        }else{
            holder.llGift.setVisibility(View.VISIBLE);
            holder.viewGiftLL.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvGiftDesc.setText(giftType);
        }
    }

    /**
     * Picks the status label and decides which detail rows appear. Each of statuses 1 to 5 sets
     * the visibility of all seven conditional views (the cancel-application block, the sale-status
     * text and the cancel-time, review-time, refund-amount, refund-message and refund-type rows),
     * so no visibility carries over from a recycled row. Any other status matches no case: the
     * label becomes empty and those views keep the visibility the row had from its previous item.
     */
    private void showSalesStatue(ViewProgressAdapter.ViewHolder holder,ViewProgerssBean.BodyBean data) {
        String showText = "";
        switch (data.getStatus()) {
            // Status 1 is the only status that shows rlCancelApplication.
            case 1:
                holder.rlCancelApplication.setVisibility(View.VISIBLE);
                holder.tvSaleStatus.setVisibility(View.GONE);
                showText = "待处理";
                holder.llCancelTime.setVisibility(View.GONE);
                holder.llReviewTime.setVisibility(View.GONE);
                holder.llRefundsAmount.setVisibility(View.GONE);
                holder.llRefundsMessage.setVisibility(View.GONE);
                holder.llRefundsType.setVisibility(View.GONE);
                break;
            // Under status 2, service types 2 and 3 get the same label and rows, and only type 1
            // also shows the refund amount.
            case 2:
                holder.rlCancelApplication.setVisibility(View.GONE);
                holder.tvSaleStatus.setVisibility(View.GONE);
                // Service types other than 1 to 3 hide the review-time and refund-amount rows.
                if(data.getServiceType() == 1){
                    showText = "退款中";
                    holder.llReviewTime.setVisibility(View.VISIBLE);
                    holder.llRefundsAmount.setVisibility(View.VISIBLE);
                    holder.tvReviewTime.setText(data.getAuditTime());
                    holder.tvRefundsAmount.setText(NumberUtils.formatMoneyWithSymbol(data.getTotalRefund()));
                }else if(data.getServiceType() == 2){
                    showText = "服务已完成";
                    holder.llReviewTime.setVisibility(View.VISIBLE);
                    holder.tvReviewTime.setText(data.getAuditTime());
                    holder.llRefundsAmount.setVisibility(View.GONE);
                }else if(data.getServiceType() == 3){
                    showText = "服务已完成";
                    holder.llReviewTime.setVisibility(View.VISIBLE);
                    holder.tvReviewTime.setText(data.getAuditTime());
                    holder.llRefundsAmount.setVisibility(View.GONE);
                }else {
                    holder.llReviewTime.setVisibility(View.GONE);
                    holder.llRefundsAmount.setVisibility(View.GONE);
                }
                holder.llCancelTime.setVisibility(View.GONE);
                holder.llRefundsMessage.setVisibility(View.GONE);
                holder.llRefundsType.setVisibility(View.GONE);
                break;
            // Status 3 shows the audit time and the refusal reason.
            case 3:
                holder.rlCancelApplication.setVisibility(View.GONE);
                holder.tvSaleStatus.setVisibility(View.GONE);
                showText = "服务拒绝";
                holder.llReviewTime.setVisibility(View.VISIBLE);
                holder.tvReviewTime.setText(data.getAuditTime());
                holder.llRefundsMessage.setVisibility(View.VISIBLE);
                holder.tvRefundeMssage.setText(data.getRefuseReason());
                holder.llCancelTime.setVisibility(View.GONE);
                holder.llRefundsAmount.setVisibility(View.GONE);
                holder.llRefundsType.setVisibility(View.GONE);
                break;
            // Under status 4 every service type gets the same label. The extra sale-status text
            // appears only for types 1 and 2, and only type 1 shows the refund amount and, when
            // the pay model is non-zero, the refund type.
            case 4:
                holder.rlCancelApplication.setVisibility(View.GONE);
                showText = "服务完成";
                if(data.getServiceType() == 1){
                    holder.tvSaleStatus.setVisibility(View.VISIBLE);
                    holder.tvSaleStatus.setText("退货完成");
                    holder.llReviewTime.setVisibility(View.VISIBLE);
                    holder.tvReviewTime.setText(data.getAuditTime());
                    holder.llRefundsAmount.setVisibility(View.VISIBLE);
                    holder.tvRefundsAmount.setText(NumberUtils.formatMoneyWithSymbol(data.getTotalRefund()));
                    // A pay model of 0 hides the refund-type row. Any other value shows it, even
                    // one showPayType has no label for: 6 gives a visible row with empty text.
                    if(data.getPayModel() != 0){
                        holder.llRefundsType.setVisibility(View.VISIBLE);
                        holder.tvRefundType.setText(showPayType(data.getPayModel()));
                    }else {
                        holder.llRefundsType.setVisibility(View.GONE);
                    }
                    holder.llCancelTime.setVisibility(View.GONE);
                    holder.llRefundsMessage.setVisibility(View.GONE);
                }else if(data.getServiceType() == 2){
                    holder.tvSaleStatus.setVisibility(View.VISIBLE);
                    holder.tvSaleStatus.setText("换货完成");
                    holder.llReviewTime.setVisibility(View.VISIBLE);
                    holder.tvReviewTime.setText(data.getAuditTime());
                    holder.llRefundsAmount.setVisibility(View.GONE);
                    holder.llRefundsType.setVisibility(View.GONE);
                    holder.llCancelTime.setVisibility(View.GONE);
                    holder.llRefundsMessage.setVisibility(View.GONE);
                }else {
                    holder.tvSaleStatus.setVisibility(View.GONE);
                    holder.llReviewTime.setVisibility(View.VISIBLE);
                    holder.tvReviewTime.setText(data.getAuditTime());
                    holder.llRefundsAmount.setVisibility(View.GONE);
                    holder.llRefundsType.setVisibility(View.GONE);
                    holder.llCancelTime.setVisibility(View.GONE);
                    holder.llRefundsMessage.setVisibility(View.GONE);
                }
                break;
            // Among the detail rows, status 5 shows only the cancel time.
            case 5:
                showText = "服务已取消";
                holder.rlCancelApplication.setVisibility(View.GONE);
                holder.tvSaleStatus.setVisibility(View.GONE);
                holder.llCancelTime.setVisibility(View.VISIBLE);
                holder.tvCancelTime.setText(data.getCancelTime());
                holder.llReviewTime.setVisibility(View.GONE);
                holder.llRefundsAmount.setVisibility(View.GONE);
                holder.llRefundsMessage.setVisibility(View.GONE);
                holder.llRefundsType.setVisibility(View.GONE);
                break;
        }
        // Set after the switch, so every status, including unknown ones, replaces the label left
        // by the row's previous item.
        holder.cancelOrderStatue.setText(showText);
    }

    /**
     * Pay models 1 and 4 share the cash/card label; any code outside 1 to 5 returns an empty
     * string.
     */
    public String showPayType(int data) {
        String showType = "";
        switch (data) {
            case 1:
                showType =  "现金/刷卡";
                break;
            case 4:
                showType =  "现金/刷卡";
                break;
            case 2:
                showType =  "微信";
                break;
            case 3:
                showType =  "支付宝";
                break;
            case 5:
                showType =  "花呗分期";
                break;
        }
        return showType;
    }

    /**
     * Any value outside 1 to 4 returns an empty string.
     */
    private String showServiceType(int data) {

        String showText = "";
        switch (data) {
            case 1:
                showText = "退货";
                break;
            case 2:
                showText = "换货";
                break;
            case 3:
                showText = "维修";
                break;
            case 4:
                showText = "退款";
                break;
        }
        return showText;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null mDatas throws here.
        return mDatas.size();
    }

    /**
     * May be called before or after rows exist, since each holder reads the adapter's field at
     * click time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Non-static, so its click handler can read the adapter's current mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        ImageView goodsImage;
        @BindView(R.id.cancel_order_statue)
        TextView cancelOrderStatue;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_application_time)
        TextView tvApplicationTime;
        @BindView(R.id.tv_service_type)
        TextView tvServiceType;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_cancel_application)
        TextView tvCancelApplication;
        @BindView(R.id.tv_sale_status)
        TextView tvSaleStatus;
        @BindView(R.id.tv_review_time)
        TextView tvReviewTime;
        @BindView(R.id.tv_refunds_amount)
        TextView tvRefundsAmount;
        @BindView(R.id.tv_refunds_type)
        TextView  tvRefundType;
        @BindView(R.id.tv_refunds_message)
        TextView tvRefundeMssage;
        @BindView(R.id.tv_cancel_time)
        TextView  tvCancelTime;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.ll_review_time)
        LinearLayout  llReviewTime;
        @BindView(R.id.ll_refunds_amount)
        LinearLayout  llRefundsAmount;
        @BindView(R.id.ll_refunds_type)
        LinearLayout   llRefundsType;
        @BindView(R.id.ll_refunds_message)
        LinearLayout  llRefundsMessage;
        @BindView(R.id.ll_cancel_time)
        LinearLayout  llCancelTime;
        @BindView(R.id.rl_cancel_application)
        RelativeLayout rlCancelApplication;
        @BindView(R.id.gift_ll)
        LinearLayout llGift;
        @BindView(R.id.gift_lable_tv)
        TextView tvGiftLable;
        @BindView(R.id.gift_desc_tv)
        TextView tvGiftDesc;
        @BindView(R.id.view_gift_ll)
        RelativeLayout viewGiftLL;

        /**
         * Runs once for each created row. Binding comes first, so tvCancelApplication is set
         * before the listener is attached, and scaling happens once per view rather than on every
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtil.scaleContentView(itemView, R.id.layout_item);
            tvCancelApplication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getPosition gives the holder's position at the moment of the click, and
                        // the view passed on is the cancel-application text itself.
                        mOnItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives taps on a row's cancel-application text, with the holder's position when tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
