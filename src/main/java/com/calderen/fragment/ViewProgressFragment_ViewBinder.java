/*
 * Supplies ButterKnife's ViewBinder for ViewProgressFragment by creating a
 * ViewProgressFragment_ViewBinding over the given target and source.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewProgressFragment_ViewBinder implements ViewBinder<ViewProgressFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ViewProgressFragment target, Object source) {
    return new ViewProgressFragment_ViewBinding<>(target, finder, source);
  }
}
