/*
 * Creates a SalesApplicationFragment_ViewBinding for the given fragment and view source and
 * returns it as the Unbinder.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesApplicationFragment_ViewBinder implements ViewBinder<SalesApplicationFragment> {
  @Override public Unbinder bind(Finder finder, SalesApplicationFragment target, Object source) {
    return new SalesApplicationFragment_ViewBinding<>(target, finder, source);
  }
}
