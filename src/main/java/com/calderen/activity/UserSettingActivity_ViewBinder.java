/*
 * Creates the binding that wires UserSettingActivity's views and click handlers, and returns it as
 * the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSettingActivity_ViewBinder implements ViewBinder<UserSettingActivity> {
  @Override public Unbinder bind(Finder finder, UserSettingActivity target, Object source) {
    return new UserSettingActivity_ViewBinding<>(target, finder, source);
  }
}
