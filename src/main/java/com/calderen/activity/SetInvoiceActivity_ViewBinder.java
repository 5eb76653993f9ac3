/*
 * Binder entry point that constructs the SetInvoiceActivity binding for the given target and
 * source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetInvoiceActivity_ViewBinder implements ViewBinder<SetInvoiceActivity> {
  @Override public Unbinder bind(Finder finder, SetInvoiceActivity target, Object source) {
    return new SetInvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
