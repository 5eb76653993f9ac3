/*
 * Builds a LocationGPSShowActivity_ViewBinding for a target and view source, returning it as the
 * Unbinder for those bindings.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationGPSShowActivity_ViewBinder implements ViewBinder<LocationGPSShowActivity> {
  @Override public Unbinder bind(Finder finder, LocationGPSShowActivity target, Object source) {
    return new LocationGPSShowActivity_ViewBinding<>(target, finder, source);
  }
}
