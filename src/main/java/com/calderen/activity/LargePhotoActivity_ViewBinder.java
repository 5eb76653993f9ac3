/*
 * Creates the binding for a LargePhotoActivity by passing the finder and source straight to the
 * LargePhotoActivity_ViewBinding constructor, and returns that binding as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LargePhotoActivity_ViewBinder implements ViewBinder<LargePhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, LargePhotoActivity target, Object source) {
    return new LargePhotoActivity_ViewBinding<>(target, finder, source);
  }
}
