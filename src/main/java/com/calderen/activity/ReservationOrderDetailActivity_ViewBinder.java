/*
 * Lets ButterKnife bind ReservationOrderDetailActivity by returning a new
 * ReservationOrderDetailActivity_ViewBinding as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationOrderDetailActivity_ViewBinder implements ViewBinder<ReservationOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ReservationOrderDetailActivity target, Object source) {
    return new ReservationOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
