/*
 * Hands ButterKnife a CancelOrderSubmitActivity_ViewBinding for the given activity and view source
 * when binding runs.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderSubmitActivity_ViewBinder implements ViewBinder<CancelOrderSubmitActivity> {
  @Override public Unbinder bind(Finder finder, CancelOrderSubmitActivity target, Object source) {
    return new CancelOrderSubmitActivity_ViewBinding<>(target, finder, source);
  }
}
