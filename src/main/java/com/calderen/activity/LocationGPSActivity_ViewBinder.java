/*
 * Builds a LocationGPSActivity_ViewBinding for a target and view source, returning it as the
 * Unbinder for those bindings.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationGPSActivity_ViewBinder implements ViewBinder<LocationGPSActivity> {
  @Override public Unbinder bind(Finder finder, LocationGPSActivity target, Object source) {
    return new LocationGPSActivity_ViewBinding<>(target, finder, source);
  }
}
