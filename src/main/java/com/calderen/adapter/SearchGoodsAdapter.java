/*
 * Shows search results as list rows. For each goods item, convert binds the row's views, loads the
 * product image and prints the sale price and a struck-through official price. It then hands off
 * to showLableAndSellPoint for the remark text and up to four labels. The nested ViewHolder is
 * rebuilt from the row view on every convert call. It relies on the 'scaleContentView' tag that
 * convert sets on the row, so the layout is scaled only on a view's first bind. Taps on the
 * add-basket image go to the base adapter's child-click handling.
 */
package com.calderen.adapter;

import android.graphics.Paint;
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
import com.calderen.beans.SearchGoodsBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchGoodsBean.BodyBean.GoodsListBean> {

    public SearchGoodsAdapter(ArrayList<SearchGoodsBean.BodyBean.GoodsListBean> data) {
        // Every row inflates view_search_goods_result, and the list passed in becomes the
        // adapter's data.
        super(R.layout.view_search_goods_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean.BodyBean.GoodsListBean item) {
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        // The tag is set after the ViewHolder is built. A fresh row view is therefore scaled once
        // on its first bind and skipped on every later bind of the same recycled view.
        helper.getConvertView().setTag("scaleContentView");
        // Glide is bound to the application instance rather than the row's screen, and dontAnimate
        // shows the image without a fade.
        Glide.with(XFQ2CAppApplication.getInstance()).load(StringUtils.parseEmpty(item.getImgUrl()).trim()).dontAnimate().into(viewHolder.ivProdIcon);
        viewHolder.tvProdName.setText(item.getGoodsName());
        helper.setOnClickListener(R.id.iv_add_basket, new OnItemChildClickListener());
        viewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(item.getSalePrice()));
        // The official price shows only when it is positive and above the sale price. Official 100
        // with sale 80 shows a struck-through 100; sale 100 hides it; official 0 hides it.
        if (item.getOfficialPrice() > 0) {
            viewHolder.tvOldPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all of the paint's flags, so only strike-through and anti-aliasing
            // stay on.
            viewHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.tvOldPrice.setText(NumberUtils.formatMoneyWithSymbol(item.getOfficialPrice()));

            if (item.getSalePrice() >= item.getOfficialPrice()) {
                viewHolder.tvOldPrice.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvOldPrice.setVisibility(View.GONE);
        }
        showLableAndSellPoint(viewHolder, item);
    }

    /**
     * Sets the description line and the label strip for one row. Views hidden here use INVISIBLE,
     * so they keep their space and every row has the same height.
     */
    private void showLableAndSellPoint(ViewHolder holder, SearchGoodsBean.BodyBean.GoodsListBean item) {
        List<String> labelList = item.getLabels();

        if (item.getRemark() != null) {
            holder.tvProdDesc.setVisibility(View.VISIBLE);
            holder.tvProdDesc.setText(item.getRemark());
        } else {
            holder.tvProdDesc.setVisibility(View.INVISIBLE);
        }

        // Lists of one to four labels fill the first views in order and hide the rest; longer lists
        // show their first four. lable5 and lable6 are never set here.
        if (labelList != null && labelList.size() > 0) {
            int size = labelList.size();
            holder.lablell.setVisibility(View.VISIBLE);
            // Example: labels [A, B] take the size-2 branch, which sets lable1 to A and lable2 to
            // B and hides lable3 and lable4.
            if (size == 1) {
                holder.lable1.setText(labelList.get(0));
                holder.lable1.setVisibility(View.VISIBLE);
                holder.lable2.setVisibility(View.INVISIBLE);
                holder.lable3.setVisibility(View.INVISIBLE);
                holder.lable4.setVisibility(View.INVISIBLE);
            } else if (size == 2) {
                holder.lable1.setText(labelList.get(0));
                holder.lable2.setText(labelList.get(1));
                holder.lable1.setVisibility(View.VISIBLE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable3.setVisibility(View.INVISIBLE);
                holder.lable4.setVisibility(View.INVISIBLE);
            } else if (size == 3) {
                holder.lable1.setText(labelList.get(0));
                holder.lable2.setText(labelList.get(1));
                holder.lable3.setText(labelList.get(2));
                holder.lable1.setVisibility(View.VISIBLE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable3.setVisibility(View.VISIBLE);
                holder.lable4.setVisibility(View.INVISIBLE);
            } else {
                holder.lable1.setText(labelList.get(0));
                holder.lable2.setText(labelList.get(1));
                holder.lable3.setText(labelList.get(2));
                holder.lable4.setText(labelList.get(3));
                holder.lable1.setVisibility(View.VISIBLE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable3.setVisibility(View.VISIBLE);
                holder.lable4.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty label list hides the whole strip but keeps its space.
            holder.lablell.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Butter Knife fills these fields through the ViewBinding class, so every id must exist in the
     * row layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_prod_icon)
        ImageView ivProdIcon;
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;
        @BindView(R.id.tv_prod_desc)
        TextView tvProdDesc;
        @BindView(R.id.tv_prod_price)
        TextView tvProdPrice;
        @BindView(R.id.iv_add_basket)
        ImageView btnAddBasket;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.lable_ll)
        LinearLayout lablell;
        @BindView(R.id.orderlist_lable1_tv)
        TextView lable1;
        @BindView(R.id.orderlist_lable2_tv)
        TextView lable2;
        @BindView(R.id.orderlist_lable3_tv)
        TextView lable3;
        @BindView(R.id.orderlist_lable4_tv)
        TextView lable4;
        @BindView(R.id.orderlist_lable5_tv)
        TextView lable5;
        @BindView(R.id.orderlist_lable6_tv)
        TextView lable6;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }

}
