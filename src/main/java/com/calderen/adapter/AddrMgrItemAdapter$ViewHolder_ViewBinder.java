/*
 * Factory that ButterKnife calls to bind an AddrMgrItemAdapter.ViewHolder: bind returns the object
 * that assigns the holder's five view fields from source.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddrMgrItemAdapter$ViewHolder_ViewBinder implements ViewBinder<AddrMgrItemAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddrMgrItemAdapter.ViewHolder target, Object source) {
    return new AddrMgrItemAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
