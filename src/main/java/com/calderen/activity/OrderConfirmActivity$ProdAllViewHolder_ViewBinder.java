/*
 * Lets ButterKnife bind a ProdAllViewHolder: bind creates a ProdAllViewHolder_ViewBinding, which
 * fills the holder's view fields from source and then serves as its Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmActivity$ProdAllViewHolder_ViewBinder implements ViewBinder<OrderConfirmActivity.ProdAllViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmActivity.ProdAllViewHolder target, Object source) {
    return new OrderConfirmActivity$ProdAllViewHolder_ViewBinding<>(target, finder, source);
  }
}
