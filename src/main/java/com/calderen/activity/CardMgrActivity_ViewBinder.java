/*
 * Hands ButterKnife a CardMgrActivity_ViewBinding for the given activity and view source when
 * binding runs.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardMgrActivity_ViewBinder implements ViewBinder<CardMgrActivity> {
  @Override public Unbinder bind(Finder finder, CardMgrActivity target, Object source) {
    return new CardMgrActivity_ViewBinding<>(target, finder, source);
  }
}
