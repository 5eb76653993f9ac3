/*
 * Bridges ButterKnife to ReservationOrderAdapter.ViewHolder: bind() builds the binding that fills
 * the holder's seven views and is returned as its Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationOrderAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ReservationOrderAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReservationOrderAdapter.ViewHolder target, Object source) {
    return new ReservationOrderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
