/*
 * Links BookingSuccActivity to ButterKnife by passing the target, finder and source to
 * BookingSuccActivity_ViewBinding, which binds the views and is returned as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookingSuccActivity_ViewBinder implements ViewBinder<BookingSuccActivity> {
  @Override
  public Unbinder bind(Finder finder, BookingSuccActivity target, Object source) {
    return new BookingSuccActivity_ViewBinding<>(target, finder, source);
  }
}
