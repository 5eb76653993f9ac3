/*
 * Creates a SelectDeliveryNewActivity_ViewBinding for the given SelectDeliveryNewActivity when the
 * finder asks for its views to be bound.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectDeliveryNewActivity_ViewBinder implements ViewBinder<SelectDeliveryNewActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectDeliveryNewActivity target, Object source) {
    return new SelectDeliveryNewActivity_ViewBinding<>(target, finder, source);
  }
}
