/*
 * Butter Knife binder for the search-goods holder: bind builds a ViewBinding that fills the
 * holder's views from source and serves as its Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchGoodsAdapter.ViewHolder target, Object source) {
    return new SearchGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
