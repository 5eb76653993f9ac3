/*
 * Fills the two promotion TextViews of a PromotionViewHolder from the given source and clears them
 * again on unbind. The constructor keeps the target so unbind can null its fields.
 * findRequiredViewAsType fails, quoting the field description, when an id is absent or is not a
 * TextView.
 */
package com.calderen.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class BookingContractActivity$PromotionViewHolder_ViewBinding<T extends BookingContractActivity.PromotionViewHolder> implements Unbinder {
  protected T target;

  public BookingContractActivity$PromotionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvProdPromotionDetail = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_detail, "field 'tvProdPromotionDetail'", TextView.class);
    target.tvProdPromotionNum = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_num, "field 'tvProdPromotionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProdPromotionDetail = null;
    target.tvProdPromotionNum = null;

    this.target = null;
  }
}
