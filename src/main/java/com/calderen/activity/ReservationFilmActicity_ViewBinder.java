/*
 * Supplies ButterKnife's bind call with a new ReservationFilmActicity_ViewBinding for the given
 * activity, finder and source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationFilmActicity_ViewBinder implements ViewBinder<ReservationFilmActicity> {
  @Override
  public Unbinder bind(Finder finder, ReservationFilmActicity target, Object source) {
    return new ReservationFilmActicity_ViewBinding<>(target, finder, source);
  }
}
