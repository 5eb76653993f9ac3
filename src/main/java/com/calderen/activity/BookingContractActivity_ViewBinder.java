/*
 * Links BookingContractActivity to ButterKnife. bind passes the target, finder and source to
 * BookingContractActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookingContractActivity_ViewBinder implements ViewBinder<BookingContractActivity> {
  @Override
  public Unbinder bind(Finder finder, BookingContractActivity target, Object source) {
    return new BookingContractActivity_ViewBinding<>(target, finder, source);
  }
}
