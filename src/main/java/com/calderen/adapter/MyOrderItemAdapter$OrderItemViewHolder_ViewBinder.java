/*
 * Creates the binding for an order row holder; the Unbinder it returns is the object that later
 * clears that holder's view fields.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderItemAdapter$OrderItemViewHolder_ViewBinder
implements ViewBinder<MyOrderItemAdapter.OrderItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrderItemAdapter.OrderItemViewHolder target, Object source) {
    return new MyOrderItemAdapter$OrderItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
