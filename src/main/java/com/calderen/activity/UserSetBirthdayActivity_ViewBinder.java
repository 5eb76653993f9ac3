/*
 * Builds the binding for UserSetBirthdayActivity and returns it as the Unbinder that later
 * releases its fields and click listeners.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSetBirthdayActivity_ViewBinder implements ViewBinder<UserSetBirthdayActivity> {
  @Override
  public Unbinder bind(Finder finder, UserSetBirthdayActivity target, Object source) {
    return new UserSetBirthdayActivity_ViewBinding<>(target, finder, source);
  }
}
