/*
 * ButterKnife uses this entry point for CancelOrderResultActivity: bind returns a new
 * CancelOrderResultActivity_ViewBinding built from the target, finder and source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderResultActivity_ViewBinder implements ViewBinder<CancelOrderResultActivity> {
  @Override public Unbinder bind(Finder finder, CancelOrderResultActivity target, Object source) {
    return new CancelOrderResultActivity_ViewBinding<>(target, finder, source);
  }
}
