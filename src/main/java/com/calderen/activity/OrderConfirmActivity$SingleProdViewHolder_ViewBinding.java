/*
 * Fills the ten view fields of a SingleProdViewHolder from a single-item layout and clears them on
 * unbind. The fields cover the product image, name, spec, price, quantity, promotion row and gift
 * row. Every lookup is required, so the layout must contain all ten ids with matching view types,
 * including the gift views that the activity may later hide.
 */
package com.calderen.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class OrderConfirmActivity$SingleProdViewHolder_ViewBinding<T extends OrderConfirmActivity.SingleProdViewHolder> implements Unbinder {
  protected T target;

  public OrderConfirmActivity$SingleProdViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted descriptions only name the field in the error raised when a required view is
    // missing or of the wrong type.
    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
    target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    target.tvProdNum = finder.findRequiredViewAsType(source, R.id.tv_prod_num, "field 'tvProdNum'", TextView.class);
    target.llytProdPromotion = finder.findRequiredViewAsType(source, R.id.llyt_prod_promotion, "field 'llytProdPromotion'", LinearLayout.class);
    target.llGift = finder.findRequiredViewAsType(source, R.id.gift_ll, "field 'llGift'", LinearLayout.class);
    target.tvGiftLable = finder.findRequiredViewAsType(source, R.id.gift_lable_tv, "field 'tvGiftLable'", TextView.class);
    target.tvGiftDesc = finder.findRequiredViewAsType(source, R.id.gift_desc_tv, "field 'tvGiftDesc'", TextView.class);
    target.viewGiftLL = finder.findRequiredViewAsType(source, R.id.view_gift_ll, "field 'viewGiftLL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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
    target.viewGiftLL = null;

    // Dropping the target last makes any later unbind hit the already-cleared check instead of
    // nulling the fields again.
    this.target = null;
  }
}
