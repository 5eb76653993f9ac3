/*
 * Gives ButterKnife a factory for the activity: bind creates the binding object that wires the
 * target's views from source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XiuGaiPassActivity_ViewBinder implements ViewBinder<XiuGaiPassActivity> {
  @Override
  public Unbinder bind(Finder finder, XiuGaiPassActivity target, Object source) {
    return new XiuGaiPassActivity_ViewBinding<>(target, finder, source);
  }
}
