/*
 * Connects the binding library to CancelOrderGoodsAdapter.ViewHolder: bind passes the finder,
 * holder and source to a new binding and returns it as the Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderGoodsAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CancelOrderGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CancelOrderGoodsAdapter.ViewHolder target, Object source) {
    return new CancelOrderGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
