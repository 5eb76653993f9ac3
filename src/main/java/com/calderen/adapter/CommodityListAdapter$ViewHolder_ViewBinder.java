/*
 * Creates the unbinder for a CommodityListAdapter.ViewHolder by passing the finder, holder and
 * source view to the matching binding class.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommodityListAdapter$ViewHolder_ViewBinder implements ViewBinder<CommodityListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, CommodityListAdapter.ViewHolder target,
      Object source) {
    return new CommodityListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
