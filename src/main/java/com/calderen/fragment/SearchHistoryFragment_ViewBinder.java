/*
 * Creates the SearchHistoryFragment_ViewBinding that fills the fragment's annotated views when
 * Butter Knife binds it.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchHistoryFragment_ViewBinder implements ViewBinder<SearchHistoryFragment> {
  @Override public Unbinder bind(Finder finder, SearchHistoryFragment target, Object source) {
    return new SearchHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
