/*
 * Lets ButterKnife bind OrderGuideDeliverActivity: bind hands target, finder and source to a new
 * OrderGuideDeliverActivity_ViewBinding.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGuideDeliverActivity_ViewBinder implements ViewBinder<OrderGuideDeliverActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderGuideDeliverActivity target, Object source) {
    return new OrderGuideDeliverActivity_ViewBinding<>(target, finder, source);
  }
}
