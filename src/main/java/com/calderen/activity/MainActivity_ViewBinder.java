/*
 * Binds MainActivity's annotated views by returning a MainActivity_ViewBinding for the target,
 * finder and source, whose Unbinder releases them.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
    @Override
    public Unbinder bind(Finder finder, final MainActivity target, Object source) {
      return new MainActivity_ViewBinding<>(target, finder, source);
    }
  }
