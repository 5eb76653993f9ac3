/*
 * Factory that ButterKnife calls for BalanceIntegralAdapter.ViewHolder; bind returns the object
 * that fills the holder's three text views from source.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceIntegralAdapter$ViewHolder_ViewBinder implements ViewBinder<BalanceIntegralAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BalanceIntegralAdapter.ViewHolder target, Object source) {
    return new BalanceIntegralAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
