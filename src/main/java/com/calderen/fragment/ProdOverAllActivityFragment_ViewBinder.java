/*
 * Creates a ProdOverAllActivityFragment_ViewBinding for the given target and view source, and
 * returns it as the Unbinder.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProdOverAllActivityFragment_ViewBinder implements ViewBinder<ProdOverAllActivityFragment> {
  @Override public Unbinder bind(Finder finder, ProdOverAllActivityFragment target, Object source) {
    return new ProdOverAllActivityFragment_ViewBinding<>(target, finder, source);
  }
}
