/*
 * Butter Knife's generated binder for the store list activity: bind returns a new
 * PhysicalStroeListAcitvity_ViewBinding built from the target, finder and source, as its Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PhysicalStroeListAcitvity_ViewBinder implements ViewBinder<PhysicalStroeListAcitvity> {
  @Override
  public Unbinder bind(final Finder finder, final PhysicalStroeListAcitvity target, Object source) {
    return new PhysicalStroeListAcitvity_ViewBinding<>(target, finder, source);
  }
}
