/*
 * ButterKnife uses this entry point for CancelOrderListActivity: bind returns a new
 * CancelOrderListActivity_ViewBinding built from the target, finder and source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderListActivity_ViewBinder implements ViewBinder<CancelOrderListActivity> {
  @Override public Unbinder bind(Finder finder, CancelOrderListActivity target, Object source) {
    return new CancelOrderListActivity_ViewBinding<>(target, finder, source);
  }
}
