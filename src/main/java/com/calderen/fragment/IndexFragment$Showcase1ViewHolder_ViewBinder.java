/*
 * Returns a new IndexFragment$Showcase1ViewHolder_ViewBinding for the given target, finder and
 * source; the binding assigns all five images while it is being constructed.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment$Showcase1ViewHolder_ViewBinder
        implements ViewBinder<IndexFragment.Showcase1ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, IndexFragment.Showcase1ViewHolder target, Object source) {
        return new IndexFragment$Showcase1ViewHolder_ViewBinding<>(target, finder, source);
    }
}
