/*
 * Shows the goods of a cancelled order, one item_cancel_goods row per OrderGoodsDetailBean. For
 * each row, convert binds a new ViewHolder to the row view, loads the image through Glide and
 * fills name, price and quantity. The row is tagged only after the holder is built, so the
 * holder's constructor scales a view on its first bind and skips that on later binds of the same
 * view.
 */
package com.calderen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.OrderGoodsDetailBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class CancelOrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsDetailBean> {

    public CancelOrderGoodsAdapter(List<OrderGoodsDetailBean> data) {
        super(R.layout.item_cancel_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsDetailBean item) {
        final ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        Glide.with(XFQ2CAppApplication.getInstance().getApplicationContext()).load(item.getImgUrl()).centerCrop().dontAnimate().into(viewHolder.ivProdIcon);
        viewHolder.tvProdName.setText(item.getGoodsName());
        viewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(item.getOriginalPrice()));
        // The quantity gets an x prefix, so a count of 3 shows as x3.
        viewHolder.tvProdNum.setText("x" + item.getNum());
        helper.getConvertView().setTag("scaleContentView");
    }

    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // An untagged view has not been through convert yet; once convert tags it, rebinds of
            // the same view skip the scaling so it is not applied twice.
            if (view.getTag() == null) {
                // 缩放视图
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }
}
