/*
 * Shows the goods lines of one order detail in a BaseQuickAdapter list. The constructor takes the
 * item list from the OrderDetailBean's details and keeps the bean. convert() fills each row with
 * name, quantity, image, an optional cancel status, price text and a gift line. Row views are
 * looked up through a fresh ButterKnife ViewHolder on every convert, and a view tag marks rows
 * whose content has already been scaled.
 */
package com.calderen.adapter;

import android.graphics.Color;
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
import com.calderen.beans.OrderDetailBean;
import com.calderen.beans.OrderGoodsDetailBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderGoodsDetailBean> {

    OrderDetailBean mOrderDetailBean;

    public OrderDetailGoodsAdapter(int layoutResId, OrderDetailBean orderDetailBean) {
        // orderDetailBean must be non-null, since its details are read before the field is set.
        super(layoutResId, orderDetailBean.getDetails());
        mOrderDetailBean = orderDetailBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsDetailBean item) {
        // The holder is built before the tag is set. On a fresh row the tag is still null, so the
        // ViewHolder scales it once; a recycled row already carries the tag and skips the scaling.
        final ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        helper.getConvertView().setTag("scaleContentView");
        viewHolder.tvGoodsName.setText(item.getGoodsName());
        viewHolder.tvGoodsNum.setText("x" + item.getNum());
        Glide.with(XFQ2CAppApplication.getInstance()).load(item.getImgUrl()).dontAnimate().centerCrop().into(viewHolder.imgGoods);

        if (StringUtils.isNotEmpty(item.getCancelStatusDesc())) {
            viewHolder.tvCancelStatus.setText(item.getCancelStatusDesc());
            viewHolder.tvCancelStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCancelStatus.setVisibility(View.GONE);
        }

        item.getDiscountPrice(); //discountPrice 若不为空则说明有折扣价格
        // With a discount both lines show: goodsOldPrice gets '售价：' plus the formatted original
        // price, and tvGoodsPrice gets '折后：' plus the formatted discount. With no discount,
        // goodsOldPrice is hidden and tvGoodsPrice shows the bare original price.
        if (item.getDiscountPrice() != null) {
            viewHolder.goodsOldPrice.setVisibility(View.VISIBLE);
            viewHolder.goodsOldPrice.setText("售价：" + NumberUtils.formatMoneyWithSymbol(item.getOriginalPrice()));
            viewHolder.tvGoodsPrice.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsPrice.setText("折后：" + NumberUtils.formatMoneyWithSymbol(item.getDiscountPrice()));
        } else {
            viewHolder.goodsOldPrice.setVisibility(View.GONE);
            viewHolder.tvGoodsPrice.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsPrice.setText(NumberUtils.formatMoneyWithSymbol(item.getOriginalPrice()));
        }
        showGift(viewHolder, item);
    }

    private void showGift(ViewHolder viewHolder, OrderGoodsDetailBean orderGoodsDetailBean) {
        String gift = orderGoodsDetailBean.getGift();
        // An empty or null gift hides the whole gift block. Otherwise the block is shown with a
        // white background and the gift text, and tvGiftLable is left untouched.
        if (TextUtils.isEmpty(gift)) {
            viewHolder.llGift.setVisibility(View.GONE);
        } else {
            viewHolder.llGift.setVisibility(View.VISIBLE);
            viewHolder.viewGiftLL.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.tvGiftDesc.setText(gift);
        }
    }

    static
    class ViewHolder {
        @BindView(R.id.goods_img)
        ImageView imgGoods;
        @BindView(R.id.goods_name)
        TextView tvGoodsName;
        @BindView(R.id.goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.cancel_status)
        TextView tvCancelStatus;
        @BindView(R.id.goods_old_price)
        TextView goodsOldPrice;
        @BindView(R.id.gift_ll)
        LinearLayout llGift;
        @BindView(R.id.gift_lable_tv)
        TextView tvGiftLable;
        @BindView(R.id.gift_desc_tv)
        TextView tvGiftDesc;
        @BindView(R.id.view_gift_ll)
        RelativeLayout viewGiftLL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }
}
