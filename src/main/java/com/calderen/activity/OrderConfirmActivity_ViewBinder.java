/*
 * Binds an OrderConfirmActivity by creating an OrderConfirmActivity_ViewBinding, which is returned
 * as the Unbinder the caller keeps to clear the bindings later.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmActivity_ViewBinder implements ViewBinder<OrderConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmActivity target, Object source) {
    return new OrderConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
