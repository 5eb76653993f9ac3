/*
 * Shows cart entries as product rows in a BaseQuickAdapter list that uses one item layout. For
 * each CartBean, convert wraps the row view in a ViewHolder and parses the product JSON stored in
 * the bean into a ProdDetailBeans. It then fills the image, name, specs, price and quantity, and
 * finally shows or hides the gift area through showGift. setData replaces the backing list and
 * redraws every row. Both holder classes bind their views through ButterKnife and call
 * ViewUtil.scaleContentView on the item layout.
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
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.db.beans.CartBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

/**
 * @className 商品列表
 */
public class CommodityListAdapter extends BaseQuickAdapter<CartBean> {

    public CommodityListAdapter(List<CartBean> list) {
        super(R.layout.view_purchse_info, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartBean data) {
        //商品普通Item
        ViewHolder viewHolder = new ViewHolder(baseViewHolder.getConvertView());
        // Tagging the row makes the ViewHolder constructor skip scaleContentView on later binds of
        // this view, because it only scales when the tag is null. A fresh view is still scaled
        // once, since its holder is built before this tag is set.
        baseViewHolder.getConvertView().setTag("scaleContentView");
        // getProd holds the product as JSON text, and it is parsed again on every bind of the row.
        ProdDetailBeans prodBean = GsonUtils.getGson().fromJson(data.getProd(), ProdDetailBeans.class);

        Glide.with(XFQ2CAppApplication.getInstance()).load(prodBean.imgUrl).centerCrop().dontAnimate().into(viewHolder.ivProdIcon);
        viewHolder.tvProdName.setText(prodBean.goodsName);
        viewHolder.tvProdDesc.setText(prodBean.specs);
        // salePrice is cut to an int before formatting, so any fractional part is dropped rather
        // than rounded.
        viewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(prodBean.salePrice.intValue()));
        viewHolder.tvProdNum.setVisibility(View.VISIBLE);
        // The quantity is prefixed with x, so a num of 3 shows as x3.
        viewHolder.tvProdNum.setText("x" + data.getNum());
        showGift(viewHolder, data);
    }

    private void showGift(ViewHolder holder, CartBean bodyBean) {
        String giftStr = bodyBean.getGift();
        // Null, an empty string, or exactly one space all count as no gift and hide the gift row.
        // Other blank text, such as two spaces, still shows it.
        if (TextUtils.isEmpty(giftStr) || " ".equals(giftStr)) {
            holder.llGift.setVisibility(View.GONE);
        } else {
            holder.llGift.setVisibility(View.VISIBLE);
            // The gift row is set to a white background whenever it is shown.
            holder.viewGiftLL.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvGiftDesc.setText(giftStr);
        }
    }

    public void setData(List<CartBean> list) {
        // A null list keeps the current data, but the rows are still redrawn.
        if (list != null)
            this.mData = list;
        notifyDataSetChanged();
    }

    static class PromotionViewHolder {

        @BindView(R.id.tv_prod_promotion_detail)
        TextView tvProdPromotionDetail;
        @BindView(R.id.tv_prod_promotion_num)
        TextView tvProdPromotionNum;

        PromotionViewHolder(View layout) {
            ViewUtil.scaleContentView(layout, R.id.layout_item);
            ButterKnife.bind(this, layout);
        }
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
        @BindView(R.id.llyt_prod_promotion)
        LinearLayout llytProdPromotion;
        @BindView(R.id.gift_ll)
        LinearLayout llGift;
        @BindView(R.id.gift_lable_tv)
        TextView tvGiftLable;
        @BindView(R.id.gift_desc_tv)
        TextView tvGiftDesc;
        @BindView(R.id.view_gift_ll)
        RelativeLayout viewGiftLL;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            // Only untagged views are scaled, so a recycled row that convert has already tagged is
            // not scaled a second time.
            if (v.getTag() == null) {
                ViewUtil.scaleContentView(v, R.id.layout_item);
            }
        }
    }

}
