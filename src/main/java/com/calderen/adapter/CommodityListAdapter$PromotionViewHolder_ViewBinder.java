/*
 * Creates the unbinder for a CommodityListAdapter.PromotionViewHolder by passing the finder,
 * holder and source view to the matching binding class.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommodityListAdapter$PromotionViewHolder_ViewBinder implements ViewBinder<CommodityListAdapter.PromotionViewHolder> {
  @Override public Unbinder bind(Finder finder, CommodityListAdapter.PromotionViewHolder target,
      Object source) {
    return new CommodityListAdapter$PromotionViewHolder_ViewBinding<>(target, finder, source);
  }
}
