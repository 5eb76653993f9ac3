/*
 * Butter Knife binder for the search-product holder: bind builds a ViewBinding that fills the
 * holder's views from source and serves as its Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchProdAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchProdAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchProdAdapter.ViewHolder target, Object source) {
    return new SearchProdAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
