/*
 * Renders each cart entry as a list row showing the product image, name, specs and price read from
 * the entry's JSON product text, a stack of gift and promotion lines, a selection checkbox and a
 * quantity field. convert runs on every bind, rebuilding the promotion lines from scratch and
 * rewiring every listener. Checkbox changes and loss of focus on the quantity field are reported
 * to the UpdateCartNum callback with the row's position. Delete, minus, plus, quantity and image
 * views get OnItemChildClickListener instances. The callback may be null, and then those events
 * are dropped.
 */
package com.calderen.adapter;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.calderen.beans.PromotionsBean;
import com.calderen.db.beans.CartBean;
import com.calderen.interfaces.UpdateCartNum;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartBean> {

    /**
     * Receiver of check and refresh events; may be null, and each use checks for that.
     */
    UpdateCartNum mUpdateCartNum;

    public CartAdapter(List<CartBean> data, UpdateCartNum updateCartNum) {
        super(R.layout.view_cart_item, data);
        this.mUpdateCartNum = updateCartNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        // Captured once per bind and used by the listeners below, so they report the position the
        // row had when it was bound.
        final int index = helper.getAdapterPosition();
        // Binds the row's views anew on every call; a convert view that has no tag yet is also
        // scaled here.
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        // marks the convert view as already scaled, so recycled views are not scaled again
        helper.getConvertView().setTag("scaleContentView");

        // A null result skips the product fields, so they keep whatever the recycled row last
        // showed.
        ProdDetailBeans mProdDetailBeans = GsonUtils.getGson().fromJson(item.getProd(), ProdDetailBeans.class);
        // Clearing first is required because lines are re-added on every bind; otherwise a
        // recycled row would also show the previous item's promotions.
        viewHolder.llytProdPromotion.removeAllViews();
        if (mProdDetailBeans != null) {
            Glide.with(XFQ2CAppApplication.getInstance()).load(mProdDetailBeans.imgUrl)
                    .centerCrop().dontAnimate().into(viewHolder.ivProdIcon);
            viewHolder.tvProdName.setText(mProdDetailBeans.goodsName);
            viewHolder.tvProdDesc.setText(mProdDetailBeans.specs);
            // intValue drops any fractional part of salePrice before it is formatted.
            viewHolder.tvProdPrice.setText(NumberUtils.formatMoneyWithSymbol(mProdDetailBeans.salePrice.intValue()));
        }

        List<PromotionsBean> promotions = item.getPromotions();

        // A gift line goes first and carries the visible heading; a gift of exactly one space
        // counts as no gift.
        if (item.getGift() != null && !" ".equals(item.getGift())) {
            View promotionNewView = View.inflate(mContext, R.layout.view_promotion_new_item_text, null);
            PromotionNewViewHolder promotionNewViewHolder = new PromotionNewViewHolder(promotionNewView);
            promotionNewViewHolder.tvName.setVisibility(View.VISIBLE);
            promotionNewViewHolder.promotionName.setText("赠品");
            promotionNewViewHolder.promotionContext.setText("" + item.getGift());
            // INVISIBLE keeps the image's space, so the text lines up with linked promotion lines.
            promotionNewViewHolder.promotionImage.setVisibility(View.INVISIBLE);
            promotionNewViewHolder.itemPromotionRl.setClickable(false);
            viewHolder.llytProdPromotion.addView(promotionNewView);
        }

        if (promotions != null && promotions.size() > 0) {
            for (int i = 0; i < promotions.size(); i++) {
                PromotionsBean promotionBean = promotions.get(i);
                // Promotions whose name is a single space get no line.
                if (!" ".equals(promotionBean.getName())) {
                    View promotionNewView = View.inflate(mContext, R.layout.view_promotion_new_item_text, null);
                    PromotionNewViewHolder promotionNewViewHolder = new PromotionNewViewHolder(promotionNewView);
                    if (item.getGift() == null) {
                        if (i == 0) {
                            promotionNewViewHolder.tvName.setVisibility(View.VISIBLE);
                        } else {
                            promotionNewViewHolder.tvName.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        promotionNewViewHolder.tvName.setVisibility(View.INVISIBLE);
                    }

                    promotionNewViewHolder.promotionName.setText("" + promotionBean.getName());
                    promotionNewViewHolder.promotionContext.setText("" + promotionBean.getContent());
                    // A linked promotion shows its image and, when its line is tapped, passes the
                    // link to SchemeManager to navigate; the final copy is what the listener
                    // captures.
                    if (promotionBean.getLink() != null) {
                        final String link = promotionBean.getLink();
                        promotionNewViewHolder.promotionImage.setVisibility(View.VISIBLE);
                        promotionNewViewHolder.itemPromotionRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SchemeManager.getInstance().naviActivity(mContext, link, null);
                            }
                        });
                        promotionNewViewHolder.itemPromotionRl.setClickable(true);
                    } else {
                        promotionNewViewHolder.itemPromotionRl.setClickable(false);
                        promotionNewViewHolder.promotionImage.setVisibility(View.INVISIBLE);
                    }

                    viewHolder.llytProdPromotion.addView(promotionNewView);
                }
            }
        }

        // Detaching first stops setChecked on a recycled row from firing the previous binding's
        // listener and reporting a change the user never made.
        viewHolder.checkbox.setOnCheckedChangeListener(null);
        viewHolder.checkbox.setChecked(item.isChecked());
        viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mUpdateCartNum != null) {
                    mUpdateCartNum.itemCheckedChanged(index, isChecked);
                }
            }
        });

        // The quantity always comes from the entry, so a recycled row never keeps the previous
        // entry's number.
        viewHolder.etProdNum.setText(String.valueOf(item.getNum()));
        helper.setOnClickListener(R.id.iv_delete_item, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.tv_prod_num_cut, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.tv_prod_num_plus, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.et_prod_num, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.iv_prod_icon, new OnItemChildClickListener());
        // no soft keyboard; the quantity is changed through the click handlers
        viewHolder.etProdNum.setInputType(InputType.TYPE_NULL);
        // Only losing focus matters: it asks the callback to refresh this row by its bound
        // position.
        viewHolder.etProdNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mUpdateCartNum != null) {
                        mUpdateCartNum.refreshItem(index);
                    }
                }
            }
        });
    }

    /**
     * Holds a cart row's views, filled by ButterKnife from the convert view.
     */
    static class ViewHolder {
        @BindView(android.R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.iv_prod_icon)
        ImageView ivProdIcon;
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;
        @BindView(R.id.iv_delete_item)
        ImageView ivDeleteItem;
        @BindView(R.id.tv_prod_desc)
        TextView tvProdDesc;
        @BindView(R.id.tv_prod_price)
        TextView tvProdPrice;
        @BindView(R.id.tv_prod_num_cut)
        TextView tvProdNumCut;
        @BindView(R.id.et_prod_num)
        EditText etProdNum;
        @BindView(R.id.tv_prod_num_plus)
        TextView tvProdNumPlus;
        @BindView(R.id.llyt_prod_promotion)
        LinearLayout llytProdPromotion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Scaling relies on convert setting the tag only after this constructor returns;
            // setting it earlier would make the first bind skip scaling too.
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }

    static class PromotionViewHolder {
        @BindView(R.id.tv_prod_promotion_detail)
        TextView tvProdPromotionDetail;
        @BindView(R.id.tv_prod_promotion_num)
        TextView tvProdPromotionNum;

        PromotionViewHolder(View view) {
            ViewUtil.scaleContentView(view, R.id.layout_item);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one gift or promotion line; convert inflates a fresh view for each, so scaling it
     * every time is done once per view.
     */
    static class PromotionNewViewHolder{
        @BindView(R.id.promotion_name)
        TextView promotionName;
        @BindView(R.id.promotion_image)
        ImageView promotionImage;
        @BindView(R.id.promotion_context)
        TextView promotionContext;
        @BindView(R.id.item_promotion_rl)
        RelativeLayout itemPromotionRl;
        @BindView(R.id.tv_name)
        TextView tvName;
        PromotionNewViewHolder(View view) {
            ViewUtil.scaleContentView(view, R.id.item_promotion_rl);
            ButterKnife.bind(this, view);
        }
    }

}
