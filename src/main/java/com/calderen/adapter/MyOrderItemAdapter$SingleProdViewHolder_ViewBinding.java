/*
 * Fills the single-product holder's image, name, description, price, quantity, promotion and gift
 * views by id, and clears all ten on unbind. Each lookup is required and casts to the declared
 * view type, so a layout without one of these ids fails at construction. unbind may run once.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class MyOrderItemAdapter$SingleProdViewHolder_ViewBinding<T extends MyOrderItemAdapter.SingleProdViewHolder> implements Unbinder {
  protected T target;

  public MyOrderItemAdapter$SingleProdViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
    target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    target.tvProdNum = finder.findRequiredViewAsType(source, R.id.tv_prod_num, "field 'tvProdNum'", TextView.class);
    target.llytProdPromotion = finder.findRequiredViewAsType(source, R.id.llyt_prod_promotion, "field 'llytProdPromotion'", LinearLayout.class);
    // Field names and ids differ for the gift views: gift_ll fills llGift and view_gift_ll fills
    // rlGift. Renaming either side means editing the matching line here and in the holder.
    target.llGift = finder.findRequiredViewAsType(source, R.id.gift_ll, "field 'llGift'", LinearLayout.class);
    target.tvGiftLable = finder.findRequiredViewAsType(source, R.id.gift_lable_tv, "field 'tvGiftLable'", TextView.class);
    target.tvGiftDesc = finder.findRequiredViewAsType(source, R.id.gift_desc_tv, "field 'tvGiftDesc'", TextView.class);
    target.rlGift = finder.findRequiredViewAsType(source, R.id.view_gift_ll, "field 'rlGift'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only after every field is cleared, which is what makes a repeated unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProdIcon = null;
    target.tvProdName = null;
    target.tvProdDesc = null;
    target.tvProdPrice = null;
    target.tvProdNum = null;
    target.llytProdPromotion = null;
    target.llGift = null;
    target.tvGiftLable = null;
    target.tvGiftDesc = null;
    target.rlGift = null;

    this.target = null;
  }
}
