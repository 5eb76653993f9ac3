/*
 * Creates the IndexFragment_ViewBinding that ButterKnife uses to bind IndexFragment.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment_ViewBinder implements ViewBinder<IndexFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexFragment target, Object source) {
    return new IndexFragment_ViewBinding<>(target, finder, source);
  }
}
