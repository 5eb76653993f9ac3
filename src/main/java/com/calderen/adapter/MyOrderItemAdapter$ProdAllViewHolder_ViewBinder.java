/*
 * Creates the binding for the multi-product holder; the returned Unbinder is what later clears
 * that holder's image and text fields.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderItemAdapter$ProdAllViewHolder_ViewBinder
implements ViewBinder<MyOrderItemAdapter.ProdAllViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrderItemAdapter.ProdAllViewHolder target, Object source) {
    return new MyOrderItemAdapter$ProdAllViewHolder_ViewBinding<>(target, finder, source);
  }
}
