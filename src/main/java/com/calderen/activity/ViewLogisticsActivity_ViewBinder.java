/*
 * Creates the binding that fills ViewLogisticsActivity's view fields, returned as the Unbinder
 * used to release them later.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewLogisticsActivity_ViewBinder implements ViewBinder<ViewLogisticsActivity> {
  @Override public Unbinder bind(Finder finder, ViewLogisticsActivity target, Object source) {
    return new ViewLogisticsActivity_ViewBinding<>(target, finder, source);
  }
}
