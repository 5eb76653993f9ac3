/*
 * Creates the binding for the promotion holder; the returned Unbinder is what later clears its two
 * promotion text fields.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderItemAdapter$PromotionViewHolder_ViewBinder
implements ViewBinder<MyOrderItemAdapter.PromotionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrderItemAdapter.PromotionViewHolder target, Object source) {
    return new MyOrderItemAdapter$PromotionViewHolder_ViewBinding<>(target, finder, source);
  }
}
