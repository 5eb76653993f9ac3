/*
 * Connects the binding library to CancelOrderListAdapter.ViewHolder: bind passes the finder,
 * holder and source to a new binding and returns it as the Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CancelOrderListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CancelOrderListAdapter.ViewHolder target, Object source) {
    return new CancelOrderListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
