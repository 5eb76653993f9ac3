package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a new AddrMgrEditActivity_ViewBinding for target, with views looked up in source.
 */
public final class AddrMgrEditActivity_ViewBinder implements ViewBinder<AddrMgrEditActivity> {
  @Override
  public Unbinder bind(Finder finder, AddrMgrEditActivity target, Object source) {
    return new AddrMgrEditActivity_ViewBinding<>(target, finder, source);
  }
}
