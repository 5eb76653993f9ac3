/*
 * Lets ButterKnife bind a SysAdviceActivity by building a SysAdviceActivity_ViewBinding, which
 * attaches the listeners and is returned as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysAdviceActivity_ViewBinder implements ViewBinder<SysAdviceActivity> {
  @Override
  public Unbinder bind(Finder finder, SysAdviceActivity target, Object source) {
    return new SysAdviceActivity_ViewBinding<>(target, finder, source);
  }
}
