/*
 * Fills the promotion holder's detail and count text views by id and clears both on unbind. A
 * second unbind throws, because target is set to null once the first one finishes.
 */
package com.calderen.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class MyOrderItemAdapter$PromotionViewHolder_ViewBinding<T extends MyOrderItemAdapter.PromotionViewHolder> implements Unbinder {
  protected T target;

  public MyOrderItemAdapter$PromotionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvProdPromotionDetail = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_detail, "field 'tvProdPromotionDetail'", TextView.class);
    target.tvProdPromotionNum = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_num, "field 'tvProdPromotionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProdPromotionDetail = null;
    target.tvProdPromotionNum = null;

    this.target = null;
  }
}
