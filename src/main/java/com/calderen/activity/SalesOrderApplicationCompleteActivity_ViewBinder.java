/*
 * Lets ButterKnife bind SalesOrderApplicationCompleteActivity: bind passes target, finder and
 * source to a new SalesOrderApplicationCompleteActivity_ViewBinding and returns it as the
 * Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesOrderApplicationCompleteActivity_ViewBinder implements ViewBinder<SalesOrderApplicationCompleteActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesOrderApplicationCompleteActivity target, Object source) {
    return new SalesOrderApplicationCompleteActivity_ViewBinding<>(target, finder, source);
  }
}
