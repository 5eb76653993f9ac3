/*
 * Lets ButterKnife bind SalesOrderActivity by returning a new SalesOrderActivity_ViewBinding,
 * which also acts as its Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesOrderActivity_ViewBinder implements ViewBinder<SalesOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesOrderActivity target, Object source) {
    return new SalesOrderActivity_ViewBinding<>(target, finder, source);
  }
}
