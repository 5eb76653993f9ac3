/*
 * For SubmitSuccessActivity, bind passes the finder, target and source to a new
 * SubmitSuccessActivity_ViewBinding and returns it as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitSuccessActivity_ViewBinder
    implements ViewBinder<SubmitSuccessActivity> {
  @Override public Unbinder bind(Finder finder, SubmitSuccessActivity target, Object source) {
    return new SubmitSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
