/*
 * Creates the binding for the single-product holder; the returned Unbinder is what later clears
 * its ten product and gift view fields.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderItemAdapter$SingleProdViewHolder_ViewBinder
implements ViewBinder<MyOrderItemAdapter.SingleProdViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrderItemAdapter.SingleProdViewHolder target, Object source) {
    return new MyOrderItemAdapter$SingleProdViewHolder_ViewBinding<>(target, finder, source);
  }
}
