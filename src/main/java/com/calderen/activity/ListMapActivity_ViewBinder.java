/*
 * Lets ButterKnife.bind build a ListMapActivity_ViewBinding for the activity, which hooks up the
 * back-button click handler.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListMapActivity_ViewBinder implements ViewBinder<ListMapActivity> {
  @Override public Unbinder bind(Finder finder, ListMapActivity target, Object source) {
    return new ListMapActivity_ViewBinding<>(target, finder, source);
  }
}
