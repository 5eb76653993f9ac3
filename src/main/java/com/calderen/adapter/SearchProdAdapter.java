/*
 * Shows product details as search-result rows, using the same row layout as the goods search list.
 * convert fills a newly built ViewHolder with the remark, image, name and sale price. It also
 * wires the btn_add_basket button to the base adapter's child-click handling. As in the goods
 * adapter, the 'scaleContentView' tag set on the row lets the ViewHolder scale the layout only on
 * a view's first bind.
 */
package com.calderen.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class SearchProdAdapter extends BaseQuickAdapter<ProdDetailBeans> {

    public SearchProdAdapter(List<ProdDetailBeans> data) {
        super(R.layout.view_search_goods_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdDetailBeans item) {
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());

        // A null remark hides the description but keeps its space, while an empty remark is still
        // made visible with no text.
        if (item.remark != null) {
            viewHolder.tvProdDesc.setVisibility(View.VISIBLE);
            viewHolder.tvProdDesc.setText(item.remark);
        } else {
            viewHolder.tvProdDesc.setVisibility(View.INVISIBLE);
        }
        helper.getConvertView().setTag("scaleContentView");
        Glide.with(XFQ2CAppApplication.getInstance()).load(StringUtils.parseEmpty(item.imgUrl).trim()).dontAnimate().into(viewHolder.ivProdIcon);
        viewHolder.tvProdName.setText(item.goodsName);
        helper.setOnClickListener(R.id.btn_add_basket, new OnItemChildClickListener());
        // intValue() drops any fraction before formatting, so a sale price of 12.9 is printed from
        // 12.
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
        @BindView(R.id.btn_add_basket)
        Button btnAddBasket;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }

}
