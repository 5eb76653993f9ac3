/*
 * Creates a SelectDeliveryActivity_ViewBinding for the given SelectDeliveryActivity when the
 * finder asks for its views to be bound.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectDeliveryActivity_ViewBinder implements ViewBinder<SelectDeliveryActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectDeliveryActivity target, Object source) {
    return new SelectDeliveryActivity_ViewBinding<>(target, finder, source);
  }
}
