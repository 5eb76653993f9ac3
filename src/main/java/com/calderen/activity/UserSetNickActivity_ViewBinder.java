/*
 * Builds the binding for UserSetNickActivity and returns it as the Unbinder that later releases
 * its views.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSetNickActivity_ViewBinder implements ViewBinder<UserSetNickActivity> {
  @Override
  public Unbinder bind(Finder finder, UserSetNickActivity target, Object source) {
    return new UserSetNickActivity_ViewBinding<>(target, finder, source);
  }
}
