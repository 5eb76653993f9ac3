/*
 * Gives ButterKnife a factory that binds a FeedBackActivity by constructing a
 * FeedBackActivity_ViewBinding, whose Unbinder later clears those bindings.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
