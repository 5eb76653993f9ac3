/*
 * Returns a new IndexFragment$MShowCaseCommon_ViewBinding for the given target, finder and source;
 * the binding assigns the views while it is being constructed.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment$MShowCaseCommon_ViewBinder
        implements ViewBinder<IndexFragment.MShowCaseCommon> {
    @Override
    public Unbinder bind(Finder finder, IndexFragment.MShowCaseCommon target, Object source) {
        return new IndexFragment$MShowCaseCommon_ViewBinding<>(target, finder, source);
    }
}
