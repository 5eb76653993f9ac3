/*
 * Creates a ProdSpecFragment_ViewBinding for the given fragment and view source and returns it as
 * its Unbinder.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProdSpecFragment_ViewBinder implements ViewBinder<ProdSpecFragment> {
  @Override public Unbinder bind(Finder finder, ProdSpecFragment target, Object source) {
    return new ProdSpecFragment_ViewBinding<>(target, finder, source);
  }
}
