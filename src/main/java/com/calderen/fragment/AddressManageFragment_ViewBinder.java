/*
 * Supplies ButterKnife with a binding for AddressManageFragment by constructing
 * AddressManageFragment_ViewBinding from the target, finder and source.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressManageFragment_ViewBinder implements ViewBinder<AddressManageFragment> {
  @Override
  public Unbinder bind(Finder finder, AddressManageFragment target, Object source) {
    return new AddressManageFragment_ViewBinding<>(target, finder, source);
  }
}
