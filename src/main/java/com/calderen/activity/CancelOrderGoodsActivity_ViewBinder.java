/*
 * ButterKnife uses this entry point for CancelOrderGoodsActivity: bind returns a new
 * CancelOrderGoodsActivity_ViewBinding built from the target, finder and source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderGoodsActivity_ViewBinder implements ViewBinder<CancelOrderGoodsActivity> {
  @Override public Unbinder bind(Finder finder, CancelOrderGoodsActivity target, Object source) {
    return new CancelOrderGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
