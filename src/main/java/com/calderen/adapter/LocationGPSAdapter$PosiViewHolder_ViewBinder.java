/*
 * Links PosiViewHolder to its binding: bind returns a new
 * LocationGPSAdapter$PosiViewHolder_ViewBinding, which assigns the holder's fields from the
 * source.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationGPSAdapter$PosiViewHolder_ViewBinder implements ViewBinder<LocationGPSAdapter.PosiViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LocationGPSAdapter.PosiViewHolder target, Object source) {
    return new LocationGPSAdapter$PosiViewHolder_ViewBinding<>(target, finder, source);
  }
}
