/*
 * Binds an OrderDetailActivity by constructing its OrderDetailActivity_ViewBinding and handing it
 * back as the Unbinder for later teardown.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
