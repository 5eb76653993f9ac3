/*
 * Supplies ButterKnife with the binding for SuggestProdAdapter.ViewHolder: bind passes holder,
 * finder and source view to SuggestProdAdapter$ViewHolder_ViewBinding, which does the lookups.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestProdAdapter$ViewHolder_ViewBinder implements ViewBinder<SuggestProdAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, SuggestProdAdapter.ViewHolder target, Object source) {
    return new SuggestProdAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
