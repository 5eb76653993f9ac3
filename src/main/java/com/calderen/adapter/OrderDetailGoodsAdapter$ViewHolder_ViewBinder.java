/*
 * Bridges ButterKnife to the goods-row ViewHolder: bind() builds the matching binding object,
 * which fills the holder's views and later serves as its Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailGoodsAdapter$ViewHolder_ViewBinder
    implements ViewBinder<OrderDetailGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailGoodsAdapter.ViewHolder target, Object source) {
    return new OrderDetailGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
