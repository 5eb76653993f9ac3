/*
 * For SysAboutUsActivity, bind passes the finder, target and source to a new
 * SysAboutUsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysAboutUsActivity_ViewBinder
    implements ViewBinder<SysAboutUsActivity> {
  @Override public Unbinder bind(Finder finder, SysAboutUsActivity target, Object source) {
    return new SysAboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
