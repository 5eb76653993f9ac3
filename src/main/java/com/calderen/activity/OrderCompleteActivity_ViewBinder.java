/*
 * Creates OrderCompleteActivity's view binding from the finder and source; the returned Unbinder
 * is what later clears those bindings.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCompleteActivity_ViewBinder implements ViewBinder<OrderCompleteActivity> {
  @Override public Unbinder bind(Finder finder, OrderCompleteActivity target, Object source) {
    return new OrderCompleteActivity_ViewBinding<>(target, finder, source);
  }
}
