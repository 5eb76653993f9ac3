/*
 * Binder entry point that creates the SelectSpecialGuideActivity binding, assigning its list,
 * store name and back button fields from the source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSpecialGuideActivity_ViewBinder implements ViewBinder<SelectSpecialGuideActivity> {
  @Override public Unbinder bind(Finder finder, SelectSpecialGuideActivity target, Object source) {
    return new SelectSpecialGuideActivity_ViewBinding<>(target, finder, source);
  }
}
