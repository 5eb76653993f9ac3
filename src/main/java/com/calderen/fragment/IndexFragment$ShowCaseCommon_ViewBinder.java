/*
 * Returns a new IndexFragment$ShowCaseCommon_ViewBinding for the given target, finder and source;
 * the binding assigns the views while it is being constructed.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment$ShowCaseCommon_ViewBinder
        implements ViewBinder<IndexFragment.ShowCaseCommon> {
    @Override
    public Unbinder bind(Finder finder, IndexFragment.ShowCaseCommon target, Object source) {
        return new IndexFragment$ShowCaseCommon_ViewBinding<>(target, finder, source);
    }
}
