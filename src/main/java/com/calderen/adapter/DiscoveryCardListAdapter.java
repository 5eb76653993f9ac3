/*
 * Shows a RecyclerView list of coupon cards, one row per DiscoveryCartBean.BodyBean.DataBean.
 * onBindViewHolder reads the row's bean and sets the card colour, the received or not-received
 * group, the image, the name, the face-value text by card type, the spending limit, the date
 * range, and a claimed-share indicator. The claimed share is computed through the private div
 * helper using BigDecimal rounding. Every branch sets or clears each view, so a recycled holder
 * keeps nothing from the previous row. Clicks on the receive and go-home images are sent to two
 * optional listeners along with the holder's position.
 */
package com.calderen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.DiscoveryCartBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.SUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * @className 优惠券适配器
 */

public class DiscoveryCardListAdapter extends RecyclerView.Adapter<DiscoveryCardListAdapter.ViewHolder> {

    /**
     * Used to start Glide loads and to read the format strings from the app's resources.
     */
    private Context mContext;

    /**
     * Read on every bind and on every count; a null list is treated as zero rows by getItemCount.
     */
    public List<DiscoveryCartBean.BodyBean.DataBean> datas;

    public DiscoveryCardListAdapter(Context mContext, List<DiscoveryCartBean.BodyBean.DataBean> discovertCardBeans) {
        this.datas = discovertCardBeans;
        this.mContext = mContext;
    }

    /**
     * Either listener may stay null, in which case clicks on the matching image do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, which lets the RecyclerView add
        // it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discovery_card_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscoveryCartBean.BodyBean.DataBean dataBean = datas.get(position);
        //改变背景
        int result = dataBean.getReceivedNotUse();
        // A getReceivedNotUse of 0 gives the blue background and shows the couponNotRabbedLL
        // group. Any other value gives the red background and shows the couponRabbedLL group
        // instead.
        if (result == 0) {
            holder.cardRootLL.setBackgroundResource(R.mipmap.icon_discover_quan_blue);
            holder.couponNotRabbedLL.setVisibility(View.VISIBLE);
            holder.couponRabbedLL.setVisibility(View.GONE);
        } else {
            holder.cardRootLL.setBackgroundResource(R.mipmap.icon_discover_quan_red);
            holder.couponNotRabbedLL.setVisibility(View.GONE);
            holder.couponRabbedLL.setVisibility(View.VISIBLE);
        }

        if (dataBean.getCardImg() != null) {
            // The address is trimmed before Glide loads it. With no card image, the view is
            // cleared.
            String imgUrl = StringUtils.parseEmpty(dataBean.getCardImg()).trim();
            Glide.with(mContext).load(imgUrl).fitCenter().dontAnimate().into(holder.couponIm);
        } else {
            // Cancelling the pending Glide load and clearing the drawable keeps a recycled holder
            // from showing the previous card's image.
            Glide.clear(holder.couponIm);
            holder.couponIm.setImageDrawable(null);
        }
        holder.couponName.setText(SUtils.parseEmpty(dataBean.getCardName()));
        //按券类型拼出面值文字

        String contextStr = "";
        // Type 1, and any type not listed here, leaves the face-value text empty.
        switch (dataBean.getCardType()) {
            case 1:
                contextStr = "";
                break;
            case 3:
                // Type 3 appends M to the raw value, so a value of 20 shows as 20M.
                contextStr = dataBean.getCardValue() + "M";
                break;
            case 4:
                // Type 4 divides by 10 as a float, so 85 becomes 8.5折.
                contextStr = (float) dataBean.getCardValue() / 10 + "折";
                break;
            case 5:
                // Type 5 divides by 100 as a float, so 500 becomes 5.0元, because a float's string
                // form always keeps a decimal.
                contextStr = (float) dataBean.getCardValue() / 100 + "元";
                break;
        }
        holder.couponContext.setText(contextStr);
        if (dataBean.getPriceCond() > 0) {
            holder.couponContextLimit.setText(NumberUtils.formatMoneyWithSymbol(dataBean.getPriceCond()));
            // The limit text is finally set to the discovery_card_limit string wrapping the
            // formatted price. A priceCond of 0 or less shows no limit.
            holder.couponContextLimit.setText(
                    String.format(mContext.getResources().getString(R.string.discovery_card_limit),NumberUtils.formatMoneyWithSymbol(dataBean.getPriceCond())
            ));
        } else {
            holder.couponContextLimit.setText("");
        }
        if (dataBean.getStartTime() != null && dataBean.getExpireTime() != null) {
            // Only the text before the first space of each time is shown. A time with no space is
            // used whole, and index 0 exists even for an empty string.
            String[] startTime = dataBean.getStartTime().split(" ");
            String endTime[] = dataBean.getExpireTime().split(" ");
            holder.couponTime.setText(String.format(mContext.getResources().getString(R.string.discovery_card_time), SUtils.parseEmpty(startTime[0]), SUtils.parseEmpty(endTime[0])));
        } else {
            holder.couponTime.setText("");
        }
        // A zero total clears the circle and percentage instead, which keeps div from dividing
        // by zero.
        if (dataBean.getActivityTotal() != 0) {
            // The claimed count is total minus remain. With a total of 8 and 5 remaining, res is
            // 3.
            double res = dataBean.getActivityTotal()-  dataBean.getActivityRemain();
            double num = (double)dataBean.getActivityTotal();
            // Rounded to one decimal: 3 / 8 = 0.375 becomes 0.4, which selects the 25 circle and
            // prints 40%.
            double div = div(res ,num ,1);
            // #.#% multiplies by 100 and keeps at most one decimal, so 0.5 prints as 50%.
            DecimalFormat df = new DecimalFormat("#.#%");
            // Because div has one decimal place, the exact equality test below is reliable. Ratios
            // from 0.45 up to just under 0.55 round to 0.5; for example, 9 of 20 claimed selects
            // the 50 circle.
            if (div < 0.5) {
                holder.couponCircle.setBackgroundResource(R.mipmap.icon_discover_circle_25);
            } else  if (div == 0.5){
                holder.couponCircle.setBackgroundResource(R.mipmap.icon_discover_circle_50);
            } else{
                holder.couponCircle.setBackgroundResource(R.mipmap.icon_discover_circle_75);
            }
            holder.couponRobbedPercentage.setText(String.format(mContext.getResources().getString(R.string.discovery_card_pre), df.format(div)));
        } else {
            holder.couponCircle.setBackgroundResource(0);
            holder.couponRobbedPercentage.setText("");
        }
    }
    /**
     　　* 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     　　* 定精度，以后的数字四舍五入。
     　　* @return 两个参数的商
     　　*/
    private static double div(double v1, double v2, int scale) {
        // A scale of 0 is allowed and rounds the quotient to a whole number.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the short decimal form, so 0.1 stays 0.1 instead of
        // its exact binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // HALF_UP rounds a 5 in the dropped digit upward, so 0.35 becomes 0.4 at scale 1. A
        // divisor of zero throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return datas != null ? datas.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_im)
        ImageView couponIm;
        @BindView(R.id.coupon_name)
        TextView couponName;
        @BindView(R.id.coupon_context)
        TextView couponContext;
        @BindView(R.id.coupon_context_limit)
        TextView couponContextLimit;
        @BindView(R.id.coupon_time)
        TextView couponTime;
        @BindView(R.id.coupon_circle)
        ImageView couponCircle;
        @BindView(R.id.coupon_robbed_percentage)
        TextView couponRobbedPercentage;
        @BindView(R.id.coupon_click_receive)
        ImageView couponClickReceive;
        @BindView(R.id.coupon_not_rabbed_ll)
        LinearLayout couponNotRabbedLL;
        @BindView(R.id.coupon_rabbed_ll)
        LinearLayout couponRabbedLL;
        @BindView(R.id.card_root_ll)
        LinearLayout cardRootLL;
        @BindView(R.id.coupon_go_home)
        ImageView couponGoHome;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtil.scaleContentView(itemView, R.id.card_root_ll);
            // The listener field is read when the click happens, not when the holder is built, so
            // a listener set after rows exist still receives clicks.
            couponClickReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is looked up at click time, so it reflects where the row
                        // currently sits rather than where it was first bound.
                        mOnItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
            couponGoHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(v, getPosition());
                    }
                }
            });
        }
    }
}
