/*
 * Gives ButterKnife a BalanceIntegralActivity_ViewBinding for the activity, which fills its bound
 * fields and returns the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceIntegralActivity_ViewBinder implements ViewBinder<BalanceIntegralActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceIntegralActivity target, Object source) {
    return new BalanceIntegralActivity_ViewBinding<>(target, finder, source);
  }
}
