/*
 * Shows suggested goods from a search response as rows, in a layout the caller chooses. convert
 * builds a ViewHolder on the row and tags the row so that later binds skip layout scaling. It then
 * sets the image, name, specs and formatted sale price.
 */
package com.calderen.adapter;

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
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;

public class SuggestGoodsAdapter extends BaseQuickAdapter<SearchGoodsBean.BodyBean.AdviceListBean> {

    /**
     * The layout given here must contain all five ids the ViewHolder binds, including layout_item
     * as a LinearLayout.
     */
    public SuggestGoodsAdapter(int layoutResId, ArrayList<SearchGoodsBean.BodyBean.AdviceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean.BodyBean.AdviceListBean item) {
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());

        helper.getConvertView().setTag("scaleContentView");
        // Unlike the search adapters, this one passes the URL to Glide as it is, without parsing
        // or trimming it.
        Glide.with(XFQ2CAppApplication.getInstance()).load(item.getImgUrl()).dontAnimate().into(viewHolder.ivProdIcon);
        viewHolder.tvProdName.setText(item.getGoodsName());
        viewHolder.tvProdDesc.setText(item.getSpecs());
        viewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(item.getSalePrice()));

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
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (view.getTag() == null) {
                // The row is scaled only while it has no tag, which means on its first bind.
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }

}
