/*
 * Creates the SelfPickUpFragment_ViewBinding that binds a SelfPickUpFragment's views and click
 * handlers from the given source.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelfPickUpFragment_ViewBinder implements ViewBinder<SelfPickUpFragment> {
  @Override
  public Unbinder bind(Finder finder, SelfPickUpFragment target, Object source) {
    return new SelfPickUpFragment_ViewBinding<>(target, finder, source);
  }
}
