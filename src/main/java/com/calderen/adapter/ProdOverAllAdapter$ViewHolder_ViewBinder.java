/*
 * Bridges ButterKnife to ProdOverAllAdapter.ViewHolder: bind() creates the binding object that
 * fills the holder and acts as its Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProdOverAllAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ProdOverAllAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProdOverAllAdapter.ViewHolder target, Object source) {
    return new ProdOverAllAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
