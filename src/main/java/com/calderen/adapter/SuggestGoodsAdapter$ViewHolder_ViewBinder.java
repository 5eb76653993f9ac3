/*
 * Butter Knife binder for the suggested-goods holder: bind builds a ViewBinding that fills the
 * holder's views from source and serves as its Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<SuggestGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SuggestGoodsAdapter.ViewHolder target, Object source) {
    return new SuggestGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
