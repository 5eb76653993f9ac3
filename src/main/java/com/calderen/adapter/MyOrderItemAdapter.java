/*
 * Binds each order to a list row. It sets time, amount paid, item count and status text, an action
 * button whose style and label follow the order status, and a product area rebuilt on every bind.
 * For unpaid orders, convert starts a CountDownTimer and stores it in the countdown view's tag, so
 * a reused row can cancel it before starting another. Each order's deadline is kept in an identity
 * map, so rebinding the same bean resumes the countdown instead of restarting it. fillProdData
 * builds the product area: one product gets a detailed layout with gift text from showGift, and
 * other counts get up to five thumbnails and a total quantity.
 */
package com.calderen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.OrderGoodsDetailBean;
import com.calderen.beans.OrderListBeans;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.BussinessUtils;
import com.calderen.utils.SUtils;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单列表
 */
public class MyOrderItemAdapter extends BaseQuickAdapter<OrderListBeans> {

    /**
     * This is the context given to the constructor, used for colours, inflating product views and
     * Glide requests. The two format strings come from the application instance instead.
     */
    private Context mContext;

    /**
     * Format for the item count line, filled with the number of detail entries; for example, three
     * details pass 3.
     */
    private final String mItemCount;

    /**
     * Deadlines in elapsedRealtime milliseconds, keyed by bean identity and not equals. Only the
     * same bean object resumes its countdown, while a new object with equal contents starts a
     * fresh deadline.
     */
    private final Map<OrderListBeans, Long> mPayDeadlines = new IdentityHashMap<>();

    /**
     * Every row inflates item_order. Both format strings are read here once, so convert does not
     * fetch them for each row.
     */
    public MyOrderItemAdapter(Context context, List<OrderListBeans> data) {
        super(R.layout.item_order, data);
        mContext = context;
        mItemCount = XFQ2CAppApplication.getInstance().getString(R.string.txt_order_item_count);
        countDownFormat = XFQ2CAppApplication.getInstance().getString(R.string.txt_payway_count_down_red);
    }

    /**
     * Takes hour, minute and second as three integers in that order, as onTick passes them.
     */
    final String countDownFormat;

    @Override
    protected void convert(BaseViewHolder holder, final OrderListBeans bean) {
        // A null bean leaves the row as it was, including any timer already running on it.
        if (bean != null) {
            // A new holder is bound on every call. Its constructor skips scaling when the row
            // already carries the tag set at the end of this method.
            final OrderItemViewHolder orderItemViewHolder = new OrderItemViewHolder(holder.getConvertView());
            orderItemViewHolder.tvOrderTime.setText(SUtils.parseEmpty(bean.getOrderTime()));
            orderItemViewHolder.tvOrderChargeFee.setText(NumberUtils.formatMoneyWithSymbol(bean.getRealPay()));
            int red = mContext.getResources().getColor(R.color.default_red_f80a0a);
            int black = mContext.getResources().getColor(R.color.black_1e1d1d);
            // 明细
            if (bean.getDetails() != null) {
                // Null details leave this text unchanged.
                orderItemViewHolder.tvOrderItemCount.setText(String.format(mItemCount, bean.getDetails().size()));
            }
            // Only status 1 with pay method "1" shows the countdown and its label. Every other
            // case hides both, which also resets a reused row that showed them before.
            if (bean.getOrderStatus() == 1) {
                // 待支付
                if ("1".equals(bean.getPayMethod())) {
                    orderItemViewHolder.tvOrderPayTimeCountDownPre.setVisibility(View.VISIBLE);
                    orderItemViewHolder.tvOrderPayTimeCountDown.setVisibility(View.VISIBLE);
                } else {
                    orderItemViewHolder.tvOrderPayTimeCountDownPre.setVisibility(View.GONE);
                    orderItemViewHolder.tvOrderPayTimeCountDown.setVisibility(View.GONE);
                }
            } else {
                orderItemViewHolder.tvOrderPayTimeCountDownPre.setVisibility(View.GONE);
                orderItemViewHolder.tvOrderPayTimeCountDown.setVisibility(View.GONE);
            }
            // The action button's clicks go to the base adapter's child-click listener; the code
            // below only sets how the button looks.
            holder.setOnClickListener(R.id.tv_order_charge_now, new BaseQuickAdapter.OnItemChildClickListener());
            // A recycled row may still carry the timer from its previous order. It is cancelled,
            // its text emptied and the tag cleared before the switch below can start a new one;
            // otherwise two timers would write to the same view.
            if (orderItemViewHolder.tvOrderPayTimeCountDown.getTag() != null && orderItemViewHolder.tvOrderPayTimeCountDown.getTag() instanceof CountDownTimer) {
                CountDownTimer countDownTimer = (CountDownTimer) orderItemViewHolder.tvOrderPayTimeCountDown.getTag();
                countDownTimer.cancel();
                orderItemViewHolder.tvOrderPayTimeCountDown.setTag(null);
                orderItemViewHolder.tvOrderPayTimeCountDown.setText("");
            }
            // Every branch sets background, text colour and label, so no style from a row's
            // previous order survives.
            switch (bean.getOrderStatus()) {
                case 1:
                    // 待支付
                    if (bean.getShippingModel() == 3 && "2".equals(bean.getPayMethod())) {
                        orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                        orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                        orderItemViewHolder.tvOrderChargeNow.setText("查看详情");

                    } else {
                        // 未付款取消时间
                        if (bean.getUnpayClose() != null) {
                            // unpayClose is taken as seconds: the first bind fixes a deadline 900 s
                            // ahead for 900, and later binds count down what is left, ticking every
                            // 1000 ms.
                            Long deadline = mPayDeadlines.get(bean);
                            // Only this bean's first countdown bind fixes the deadline. For
                            // example, binding at elapsedRealtime 50 000 with unpayClose 900
                            // stores 950 000, and a rebind at 110 000 starts the timer with 840
                            // 000 ms left.
                            if (deadline == null) {
                                // The long literal makes the multiplication run in long
                                // arithmetic. elapsedRealtime is not moved by wall-clock changes.
                                deadline = SystemClock.elapsedRealtime() + bean.getUnpayClose().intValue()*1000L;
                                mPayDeadlines.put(bean, deadline);
                            }
                            // A deadline already passed gives a duration of zero or less, and
                            // CountDownTimer then calls onFinish at once, so the row shows the
                            // timeout text.
                            CountDownTimer countDownTimer = new CountDownTimer(deadline - SystemClock.elapsedRealtime(), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Example: 3 725 400 ms left gives 3725 s, which splits into
                                    // hour 1, minute 2 (125 / 60) and second 5.
                                    int totalsecond = (int) millisUntilFinished / 1000;
                                    int hour = (totalsecond / 3600);
                                    int min = (totalsecond % 3600) / 60;
                                    int second = totalsecond % 60;
                                    orderItemViewHolder.tvOrderPayTimeCountDown.setText(String.format(countDownFormat, hour, min, second));
                                }

                                @Override
                                public void onFinish() {
                                    // The timer stays in the view's tag after finishing, and the
                                    // next bind still cancels and clears it.
                                    orderItemViewHolder.tvOrderPayTimeCountDown.setText("交易超时");
                                }
                            };
                            countDownTimer.start();
                            // Kept on the view, so the next bind of this row can find and cancel
                            // the timer in the check before the switch.
                            orderItemViewHolder.tvOrderPayTimeCountDown.setTag(countDownTimer);
                        }
                        // This style is set whether or not a countdown started.
                        orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_bt);
                        orderItemViewHolder.tvOrderChargeNow.setTextColor(red);
                        orderItemViewHolder.tvOrderChargeNow.setText("立即支付");
                    }
                    break;
                case 2:
                    // 待发货
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(red);
                    orderItemViewHolder.tvOrderChargeNow.setText("提醒发货");
                    break;
                case 3:
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(red);
                    orderItemViewHolder.tvOrderChargeNow.setText("查看提货码");
                    break;
                case 4:
                    // Status 4 gets the black style with the 查看物流 (view logistics) label.
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                    orderItemViewHolder.tvOrderChargeNow.setText("查看物流");
                    break;
                case 5:
                    // Statuses 5, 6, 8, 9 and any other value, including 7, all end on the same
                    // black details button.
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                    orderItemViewHolder.tvOrderChargeNow.setText("查看详情");
                    break;
                case 6:
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                    orderItemViewHolder.tvOrderChargeNow.setText("查看详情");
                    break;
                case 8:
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                    orderItemViewHolder.tvOrderChargeNow.setText("查看详情");
                    break;
                case 9:
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                    orderItemViewHolder.tvOrderChargeNow.setText("查看详情");
                    break;
                default:
                    orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                    orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                    orderItemViewHolder.tvOrderChargeNow.setText("查看详情");
                    break;
            }

            // This runs after the switch, so handleStatus "1" replaces both the status text and
            // the button the switch chose. Moving it above the switch would let the switch
            // overwrite the button.
            if ("1".equals(bean.getHandleStatus())) {
                orderItemViewHolder.tvOrderStatus.setText("待审核");
                orderItemViewHolder.tvOrderChargeNow.setBackgroundResource(R.drawable.login_usepw_black_bt);
                orderItemViewHolder.tvOrderChargeNow.setTextColor(black);
                orderItemViewHolder.tvOrderChargeNow.setText("查看详情");
            } else {
                //订单状态显示
                orderItemViewHolder.tvOrderStatus.setText(BussinessUtils.parseOrderStatus(bean.getOrderStatus()));
            }

            //处理订单商品信息
            orderItemViewHolder.llytProdContent.removeAllViews();
            // The area was just emptied, so a reused row never stacks products from its previous
            // order. With null details it stays empty.
            if (bean.getDetails() != null) {
                View prodDataList = fillProdData(bean.getDetails());
                orderItemViewHolder.llytProdContent.addView(prodDataList);
            }
            // This tag is what OrderItemViewHolder checks to scale the row only once.
            holder.getConvertView().setTag("scaleContentView");
        }
    }

    /**
     * 填充商品区域数据
     */
    private View fillProdData(List<OrderGoodsDetailBean> details) {
        // Exactly one detail gets the single-product layout. Any other size, including an empty
        // list, takes the multi-product branch, which for an empty list loads no image and reports
        // a total of 0.
        View rootView;
        if (details.size() == 1) {
            OrderGoodsDetailBean cartBean = details.get(0);
            // A view is inflated on each call with no parent; convert then adds it to the product
            // area.
            rootView = View.inflate(mContext, R.layout.view_order_info, null);
            SingleProdViewHolder vh = new SingleProdViewHolder(rootView);
            OrderGoodsDetailBean prodDetailBeans = details.get(0);
            Glide.with(mContext).load(prodDetailBeans.getImgUrl()).dontAnimate()
                    .centerCrop().into(vh.ivProdIcon);
            vh.tvProdName.setText(prodDetailBeans.getGoodsName());
            // The description is always cleared, and the price shows the original price, not a
            // paid amount.
            vh.tvProdDesc.setText("");
            vh.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(prodDetailBeans.getOriginalPrice()));
            vh.tvProdNum.setVisibility(View.VISIBLE);
            vh.tvProdNum.setText("x" + cartBean.getNum());
            showGift(vh, details.get(0));
        } else {
            rootView = View.inflate(mContext, R.layout.view_order_confirm_multi_prod, null);
            ProdAllViewHolder prodViewHolder = new ProdAllViewHolder(rootView);
            int prodTotalNum = 0;
            // Every detail adds its quantity to the total, but only indices 0 to 4 get a
            // thumbnail. For example, six products of quantity 1 show five images and a total of
            // 6.
            for (int i = 0; i < details.size(); i++) {
                OrderGoodsDetailBean cartBean = details.get(i);
                prodTotalNum += Integer.valueOf(cartBean.getNum());
                switch (i) {
                    case 0:
                        // The first image is loaded without a visibility change, while the next
                        // four are made visible only when a product exists for them.
                        Glide.with(mContext).load(cartBean.getImgUrl()).centerCrop().into(prodViewHolder.icon);
                        break;
                    case 1:
                        prodViewHolder.icon1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(cartBean.getImgUrl()).centerCrop().into(prodViewHolder.icon1);
                        break;
                    case 2:
                        prodViewHolder.icon2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(cartBean.getImgUrl()).centerCrop().into(prodViewHolder.icon2);
                        break;
                    case 3:
                        prodViewHolder.icon3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(cartBean.getImgUrl()).centerCrop().into(prodViewHolder.icon3);
                        break;
                    case 4:
                        prodViewHolder.icon4.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(cartBean.getImgUrl()).centerCrop().into(prodViewHolder.icon4);
                        break;
                }
            }
            // The total is passed to the format as a string.
            String numCount = String.format(mContext.getString(R.string.txt_order_confirm_prod_num), prodTotalNum + "");
            prodViewHolder.tvProdNum.setText(numCount);
        }
        return rootView;
    }

    /**
     * 显示赠品
     */
    private void showGift(SingleProdViewHolder vh, OrderGoodsDetailBean detailBeans) {
        // TextUtils.isEmpty treats null and "" alike, so either hides the gift container.
        // Otherwise the container is shown with a fixed background colour and the gift text, and
        // the label view keeps what the layout gives it.
        String detail = detailBeans.getGift();

        if (TextUtils.isEmpty(detail)) { //赠品不存在判断
            vh.llGift.setVisibility(View.GONE);
        } else {
            vh.llGift.setVisibility(View.VISIBLE);
            vh.llGift.setBackgroundColor(Color.parseColor("#f8f8f8"));
            vh.tvGiftDesc.setText(detail);
        }
    }

    /**
     * Wraps the whole order row. Its fields are filled by ButterKnife.bind from the row's ids and
     * give convert direct access to each view.
     */
    class OrderItemViewHolder {
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.llyt_prod_content)
        LinearLayout llytProdContent;
        @BindView(R.id.tv_order_item_count)
        TextView tvOrderItemCount;
        @BindView(R.id.tv_order_charge_fee)
        TextView tvOrderChargeFee;
        @BindView(R.id.tv_order_pay_time_count_down_pre)
        TextView tvOrderPayTimeCountDownPre;
        @BindView(R.id.tv_order_pay_time_count_down)
        TextView tvOrderPayTimeCountDown;
        @BindView(R.id.tv_order_charge_now)
        TextView tvOrderChargeNow;

        OrderItemViewHolder(View view) {
            ButterKnife.bind(this, view);
            // convert tags the row when it finishes, so scaling runs only on a row's first bind
            // and is not repeated when the row is reused.
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }

    /**
     * Wraps the single-product view that fillProdData inflates for an order with exactly one
     * detail.
     */
    class SingleProdViewHolder {
        @BindView(R.id.iv_prod_icon)
        ImageView ivProdIcon;
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;
        @BindView(R.id.tv_prod_desc)
        TextView tvProdDesc;
        @BindView(R.id.tv_prod_price)
        TextView tvProdPrice;
        @BindView(R.id.tv_prod_num)
        TextView tvProdNum;
        @BindView(R.id.llyt_prod_promotion)
        LinearLayout llytProdPromotion;
        @BindView(R.id.gift_ll)
        LinearLayout llGift;
        @BindView(R.id.gift_lable_tv)
        TextView tvGiftLable;
        @BindView(R.id.gift_desc_tv)
        TextView tvGiftDesc;
        @BindView(R.id.view_gift_ll)
        RelativeLayout rlGift;

        SingleProdViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Scaling runs unconditionally, since fillProdData inflates a new view on every bind.
            ViewUtil.scaleContentView(view, R.id.layout_item);
        }
    }

    /**
     * Holds a promotion's detail and count text views.
     */
    class PromotionViewHolder {
        @BindView(R.id.tv_prod_promotion_detail)
        TextView tvProdPromotionDetail;
        @BindView(R.id.tv_prod_promotion_num)
        TextView tvProdPromotionNum;

        PromotionViewHolder(View view) {
            // Unlike the other holders, this one scales the view before binding its fields.
            ViewUtil.scaleContentView(view, R.id.layout_item);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the multi-product view: up to five thumbnails in detail order, plus the total quantity
     * text.
     */
    class ProdAllViewHolder {
        @BindView(android.R.id.icon)
        ImageView icon;
        @BindView(android.R.id.icon1)
        ImageView icon1;
        @BindView(android.R.id.icon2)
        ImageView icon2;
        @BindView(R.id.icon3)
        ImageView icon3;
        @BindView(R.id.icon4)
        ImageView icon4;
        @BindView(R.id.tv_prod_num)
        TextView tvProdNum;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ProdAllViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Scales a view that is new on each bind, so no check against an earlier scaling is
            // needed.
            ViewUtil.scaleContentView(view, R.id.layout_item);
        }
    }
}
