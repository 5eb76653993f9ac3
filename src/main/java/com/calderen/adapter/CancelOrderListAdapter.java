/*
 * Lists cancelled orders, one row per OrderDetailBean, in a layout chosen by the caller. Each
 * convert binds a new ViewHolder, fills the cancel id, time and refunded sum, then rebuilds the
 * goods strip: it empties goodsLayout and adds one white Glide-loaded thumbnail per goods detail.
 * Tagging the row right after the holder is built lets the constructor scale a view on its first
 * bind only.
 */
package com.calderen.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class CancelOrderListAdapter extends BaseQuickAdapter<OrderDetailBean> {

    public CancelOrderListAdapter(int layoutResId, List<OrderDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean item) {
        final ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        // The tag must follow the holder's construction: the constructor has just checked for a
        // missing tag, so the first bind scaled the row and later binds of this view will not.
        helper.getConvertView().setTag("scaleContentView");

        viewHolder.tvCancelOrderId.setText(item.getCancelOrderId());
        viewHolder.tvCancelTime.setText(item.getCancelTime());
        // intValue drops any fraction of the cancel sum before it is formatted with the currency
        // symbol.
        viewHolder.tvOrderPrice.setText(NumberUtils.formatMoneyWithSymbol(item.getCancelSum().intValue()));
        // A recycled row still holds thumbnails from its last item; without clearing, each rebind
        // would append another set.
        viewHolder.goodsLayout.removeAllViews();
        // With null details no thumbnails are added and tvOrderNum is not set, so it keeps
        // whatever text it had before.
        if (item.getDetails() != null) {
            viewHolder.tvOrderNum.setText("共" + item.getCancelGoodsNum() + "件商品 退款金额：");
            for (OrderGoodsDetailBean bean : item.getDetails()) {
                ImageView imageView = new ImageView(XFQ2CAppApplication.getInstance().getApplicationContext());
                // Each thumbnail starts at 170 by 170 pixels with a 20-pixel gap on its right,
                // before ViewUtil.scaleView runs on it.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(170, 170);
                lp.setMargins(0, 0, 20, 0);
                imageView.setBackgroundColor(Color.WHITE);
                viewHolder.goodsLayout.addView(imageView, lp);
                ViewUtil.scaleView(imageView);
                Glide.with(XFQ2CAppApplication.getInstance().getApplicationContext()).load(bean.getImgUrl())
                        .fitCenter().dontAnimate().into(imageView);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.cancel_order_id)
        TextView tvCancelOrderId;

        @BindView(R.id.order_num)
        TextView tvOrderNum;

        @BindView(R.id.cancel_time)
        TextView tvCancelTime;

        @BindView(R.id.order_price)
        TextView tvOrderPrice;

        @BindView(R.id.goods_layout)
        LinearLayout goodsLayout;

        @BindView(R.id.btn_detail)
        View btnDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (view.getTag() == null) {
                // 缩放视图
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }
}
