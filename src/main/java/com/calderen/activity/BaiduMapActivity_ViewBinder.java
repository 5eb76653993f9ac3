/*
 * Gives ButterKnife a BaiduMapActivity_ViewBinding for the activity, which fills its bound fields
 * and returns the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaiduMapActivity_ViewBinder implements ViewBinder<BaiduMapActivity> {
  @Override
  public Unbinder bind(Finder finder, BaiduMapActivity target, Object source) {
    return new BaiduMapActivity_ViewBinding<>(target, finder, source);
  }
}
