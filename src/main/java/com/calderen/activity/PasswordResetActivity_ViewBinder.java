/*
 * Lets ButterKnife bind PasswordResetActivity: bind hands target, finder and source to a new
 * PasswordResetActivity_ViewBinding.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordResetActivity_ViewBinder implements ViewBinder<PasswordResetActivity> {
  @Override
  public Unbinder bind(Finder finder, PasswordResetActivity target, Object source) {
    return new PasswordResetActivity_ViewBinding<>(target, finder, source);
  }
}
