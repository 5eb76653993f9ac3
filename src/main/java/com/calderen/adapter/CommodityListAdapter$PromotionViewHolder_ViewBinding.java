/*
 * Looks up the two promotion TextViews by resource id in the source and stores them in the
 * holder's fields. unbind nulls those fields and then the target, so the holder no longer
 * references the views.
 */
package com.calderen.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CommodityListAdapter$PromotionViewHolder_ViewBinding<T extends CommodityListAdapter.PromotionViewHolder> implements Unbinder {
  protected T target;

  public CommodityListAdapter$PromotionViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.tvProdPromotionDetail = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_detail, "field 'tvProdPromotionDetail'", TextView.class);
    target.tvProdPromotionNum = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_num, "field 'tvProdPromotionNum'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProdPromotionDetail = null;
    target.tvProdPromotionNum = null;

    this.target = null;
  }
}
