/*
 * For SubmitResultsActivity, bind passes the finder, target and source to a new
 * SubmitResultsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitResultsActivity_ViewBinder
    implements ViewBinder<SubmitResultsActivity> {
  @Override public Unbinder bind(Finder finder, SubmitResultsActivity target, Object source) {
    return new SubmitResultsActivity_ViewBinding<>(target, finder, source);
  }
}
