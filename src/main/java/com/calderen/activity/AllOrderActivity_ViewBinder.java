/*
 * Returns a new AllOrderActivity_ViewBinding for the target as the Unbinder that later releases
 * its views.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllOrderActivity_ViewBinder implements ViewBinder<AllOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, AllOrderActivity target, Object source) {
    return new AllOrderActivity_ViewBinding<>(target, finder, source);
  }
}
