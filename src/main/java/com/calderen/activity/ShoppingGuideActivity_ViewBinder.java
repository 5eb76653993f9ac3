/*
 * Creates a SubmitResultsActivity binding... for ShoppingGuideActivity: bind hands the finder,
 * target and source to a new ShoppingGuideActivity_ViewBinding and returns it as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingGuideActivity_ViewBinder
    implements ViewBinder<ShoppingGuideActivity> {
  @Override public Unbinder bind(Finder finder, ShoppingGuideActivity target, Object source) {
    return new ShoppingGuideActivity_ViewBinding<>(target, finder, source);
  }
}
