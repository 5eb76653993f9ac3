/*
 * Supplies ButterKnife with a binding for DiscoveryFragment by constructing
 * DiscoveryFragment_ViewBinding from the target, finder and source.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryFragment_ViewBinder implements ViewBinder<DiscoveryFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscoveryFragment target, Object source) {
    return new DiscoveryFragment_ViewBinding<>(target, finder, source);
  }
}
