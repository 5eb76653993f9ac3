/*
 * Builds a ChooseContractActivity_ViewBinding for the target activity and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseContractActivity_ViewBinder implements ViewBinder<ChooseContractActivity> {
  @Override public Unbinder bind(Finder finder, ChooseContractActivity target, Object source) {
    return new ChooseContractActivity_ViewBinding<>(target, finder, source);
  }
}
