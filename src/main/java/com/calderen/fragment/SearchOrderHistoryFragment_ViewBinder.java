/*
 * Lets ButterKnife bind a SearchOrderHistoryFragment by building a
 * SearchOrderHistoryFragment_ViewBinding over source, which is returned as the Unbinder.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchOrderHistoryFragment_ViewBinder implements ViewBinder<SearchOrderHistoryFragment> {
  @Override public Unbinder bind(Finder finder, SearchOrderHistoryFragment target, Object source) {
    return new com.calderen.fragment.SearchOrderHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
