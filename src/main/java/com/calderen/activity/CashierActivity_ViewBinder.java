/*
 * Hands a bind request for a CashierActivity to a new CashierActivity_ViewBinding, which finds the
 * views and serves as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashierActivity_ViewBinder implements ViewBinder<CashierActivity> {
  @Override public Unbinder bind(Finder finder, CashierActivity target, Object source) {
    return new CashierActivity_ViewBinding<>(target, finder, source);
  }
}
