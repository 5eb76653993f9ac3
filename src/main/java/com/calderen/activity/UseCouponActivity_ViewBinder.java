/*
 * Lets ButterKnife bind a UseCouponActivity by constructing a UseCouponActivity_ViewBinding, which
 * fills its fields and listeners and is returned as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseCouponActivity_ViewBinder implements ViewBinder<UseCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, UseCouponActivity target, Object source) {
    return new UseCouponActivity_ViewBinding<>(target, finder, source);
  }
}
