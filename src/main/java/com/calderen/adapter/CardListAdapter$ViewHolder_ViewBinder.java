/*
 * Connects the binding library to CardListAdapter.ViewHolder: bind passes the finder, holder and
 * source to a new binding and returns it as the Unbinder.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CardListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CardListAdapter.ViewHolder target, Object source) {
    return new CardListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
