/*
 * Builds the binding for UserSetSexActivity and returns it as the Unbinder that later releases its
 * views and listeners.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSetSexActivity_ViewBinder implements ViewBinder<UserSetSexActivity> {
  @Override
  public Unbinder bind(Finder finder, UserSetSexActivity target, Object source) {
    return new UserSetSexActivity_ViewBinding<>(target, finder, source);
  }
}
