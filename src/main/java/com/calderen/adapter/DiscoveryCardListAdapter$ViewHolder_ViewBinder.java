/*
 * Creates the unbinder for a DiscoveryCardListAdapter.ViewHolder by passing the finder, holder and
 * source view to the matching binding class.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryCardListAdapter$ViewHolder_ViewBinder implements ViewBinder<DiscoveryCardListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, DiscoveryCardListAdapter.ViewHolder target,
      Object source) {
    return new DiscoveryCardListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
