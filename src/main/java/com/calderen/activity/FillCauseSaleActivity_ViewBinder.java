/*
 * Butter Knife's binder for FillCauseSaleActivity: bind builds a FillCauseSaleActivity_ViewBinding
 * from the target, finder and source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FillCauseSaleActivity_ViewBinder implements ViewBinder<FillCauseSaleActivity> {
  @Override
  public Unbinder bind(Finder finder, FillCauseSaleActivity target, Object source) {
    return new FillCauseSaleActivity_ViewBinding<>(target, finder, source);
  }
}
