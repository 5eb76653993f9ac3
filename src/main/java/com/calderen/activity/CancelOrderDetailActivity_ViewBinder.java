/*
 * ButterKnife uses this entry point for CancelOrderDetailActivity: bind returns a new
 * CancelOrderDetailActivity_ViewBinding, which does every lookup in its constructor.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderDetailActivity_ViewBinder implements ViewBinder<CancelOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, CancelOrderDetailActivity target, Object source) {
    return new CancelOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
