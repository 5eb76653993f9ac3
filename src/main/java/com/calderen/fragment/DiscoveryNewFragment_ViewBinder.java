/*
 * Lets ButterKnife bind DiscoveryNewFragment by creating a DiscoveryNewFragment_ViewBinding for
 * the given target and source.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryNewFragment_ViewBinder implements ViewBinder<DiscoveryNewFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscoveryNewFragment target, Object source) {
    return new DiscoveryNewFragment_ViewBinding<>(target, finder, source);
  }
}
