/*
 * Binds suggested-product records to list rows through BaseQuickAdapter, which calls convert with
 * a new or recycled row for each item. convert wraps the row in a ViewHolder, which binds the view
 * fields and scales the content only while the row has no tag. convert then tags the row, so later
 * binds of that row skip the scaling, and it writes the image, name, specs and formatted price.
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
import com.calderen.beans.ProdDetailBeans;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class SuggestProdAdapter extends BaseQuickAdapter<ProdDetailBeans> {

    public SuggestProdAdapter(int layoutResId, List<ProdDetailBeans> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdDetailBeans item) {
        // A fresh ViewHolder is built on every bind, so the ButterKnife lookups repeat each time;
        // it must be built before the tag is set, or the first bind of a row would never scale it.
        SuggestProdAdapter.ViewHolder viewHolder = new SuggestProdAdapter.ViewHolder(helper.getConvertView());
        helper.getConvertView().setTag("scaleContentView");
        // Glide gets the application instance, so the load follows the application's lifecycle
        // rather than a screen's; dontAnimate shows the image without a fade.
        Glide.with(XFQ2CAppApplication.getInstance()).load(item.imgUrl).dontAnimate().into(viewHolder.ivProdIcon);
        viewHolder.tvProdName.setText(item.goodsName);
        viewHolder.tvProdDesc.setText(item.specs);
        // intValue drops any fractional part before formatting, and a null salePrice throws a
        // NullPointerException here.
        viewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(item.salePrice.intValue()));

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
            // Only scale views that have not been tagged as already scaled
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }

        }
    }


}
