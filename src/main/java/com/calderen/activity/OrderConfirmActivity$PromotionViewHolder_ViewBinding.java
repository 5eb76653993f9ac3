/*
 * Fills the two text views of a PromotionViewHolder from a layout by id and type, and clears them
 * on unbind. Setting target to null afterwards is what lets unbind detect a repeated call and
 * throw.
 */
package com.calderen.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class OrderConfirmActivity$PromotionViewHolder_ViewBinding<T extends OrderConfirmActivity.PromotionViewHolder> implements Unbinder {
  protected T target;

  public OrderConfirmActivity$PromotionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvProdPromotionDetail = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_detail, "field 'tvProdPromotionDetail'", TextView.class);
    target.tvProdPromotionNum = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_num, "field 'tvProdPromotionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing makes a double release fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProdPromotionDetail = null;
    target.tvProdPromotionNum = null;

    this.target = null;
  }
}
