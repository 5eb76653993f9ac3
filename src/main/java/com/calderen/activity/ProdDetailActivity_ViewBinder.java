/*
 * Binds ProdDetailActivity's views by building a ProdDetailActivity_ViewBinding from the target,
 * finder and source, which is returned as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProdDetailActivity_ViewBinder implements ViewBinder<ProdDetailActivity> {
  @Override public Unbinder bind(Finder finder, ProdDetailActivity target, Object source) {
    return new ProdDetailActivity_ViewBinding<>(target, finder, source);
  }
}
