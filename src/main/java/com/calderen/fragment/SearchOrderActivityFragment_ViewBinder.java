/*
 * Creates the SearchOrderActivityFragment_ViewBinding that fills the fragment's annotated views
 * when Butter Knife binds it.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchOrderActivityFragment_ViewBinder implements ViewBinder<SearchOrderActivityFragment> {
  @Override public Unbinder bind(Finder finder, SearchOrderActivityFragment target, Object source) {
    return new SearchOrderActivityFragment_ViewBinding<>(target, finder, source);
  }
}
