/*
 * Lets ButterKnife bind a PromotionViewHolder: bind creates a PromotionViewHolder_ViewBinding,
 * which fills the holder's two text fields from source and then serves as its Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmActivity$PromotionViewHolder_ViewBinder implements ViewBinder<OrderConfirmActivity.PromotionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmActivity.PromotionViewHolder target, Object source) {
    return new OrderConfirmActivity$PromotionViewHolder_ViewBinding<>(target, finder, source);
  }
}
