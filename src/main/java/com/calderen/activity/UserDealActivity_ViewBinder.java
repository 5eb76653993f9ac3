/*
 * Lets ButterKnife bind a UserDealActivity by constructing a UserDealActivity_ViewBinding and
 * returning it as the Unbinder for that binding.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDealActivity_ViewBinder implements ViewBinder<UserDealActivity> {
  @Override
  public Unbinder bind(Finder finder, UserDealActivity target, Object source) {
    return new UserDealActivity_ViewBinding<>(target, finder, source);
  }
}
