/*
 * Binder entry point that constructs the SelectGuideActivity binding, which looks up views and
 * attaches click handlers on the given source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGuideActivity_ViewBinder implements ViewBinder<SelectGuideActivity> {
  @Override public Unbinder bind(Finder finder, SelectGuideActivity target, Object source) {
    return new SelectGuideActivity_ViewBinding<>(target, finder, source);
  }
}
