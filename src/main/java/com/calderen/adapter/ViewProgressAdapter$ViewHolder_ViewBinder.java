/*
 * Supplies ButterKnife with the binding for ViewProgressAdapter.ViewHolder by passing holder,
 * finder and source view to ViewProgressAdapter$ViewHolder_ViewBinding, which does all lookups.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewProgressAdapter$ViewHolder_ViewBinder implements ViewBinder<ViewProgressAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ViewProgressAdapter.ViewHolder target, Object source) {
    return new ViewProgressAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
