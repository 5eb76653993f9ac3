/*
 * Returns a new IndexFragment$ShowCase2ViewHolder_ViewBinding for the given target, finder and
 * source; the binding assigns both views while it is being constructed.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment$ShowCase2ViewHolder_ViewBinder
        implements ViewBinder<IndexFragment.ShowCase2ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, IndexFragment.ShowCase2ViewHolder target, Object source) {
        return new IndexFragment$ShowCase2ViewHolder_ViewBinding<>(target, finder, source);
    }
}
