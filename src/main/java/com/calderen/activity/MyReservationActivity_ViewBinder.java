/*
 * Creates MyReservationActivity's view binding; the returned Unbinder later clears the bound
 * fields and the back-button listener.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReservationActivity_ViewBinder implements ViewBinder<MyReservationActivity> {
  @Override public Unbinder bind(Finder finder, MyReservationActivity target, Object source) {
    return new MyReservationActivity_ViewBinding<>(target, finder, source);
  }
}
