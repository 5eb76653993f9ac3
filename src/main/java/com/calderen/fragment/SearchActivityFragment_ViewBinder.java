/*
 * Passes ButterKnife's bind request for SearchActivityFragment to a new
 * SearchActivityFragment_ViewBinding, which does every lookup and is returned as the Unbinder.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivityFragment_ViewBinder implements ViewBinder<SearchActivityFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchActivityFragment target, Object source) {
    return new SearchActivityFragment_ViewBinding<>(target, finder, source);
  }
}
