/*
 * Lets ButterKnife bind a SingleProdViewHolder: bind creates a SingleProdViewHolder_ViewBinding,
 * which fills the holder's view fields from source and then serves as its Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmActivity$SingleProdViewHolder_ViewBinder implements ViewBinder<OrderConfirmActivity.SingleProdViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmActivity.SingleProdViewHolder target, Object source) {
    return new OrderConfirmActivity$SingleProdViewHolder_ViewBinding<>(target, finder, source);
  }
}
