/*
 * Supplies the ButterKnife binder for a suggested-product holder: bind passes target, finder and
 * source to a new binding object, which performs the view lookups.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartFragment$SuggestItemViewHolder_ViewBinder implements ViewBinder<CartFragment.SuggestItemViewHolder> {

    @Override
    public Unbinder bind(Finder finder, CartFragment.SuggestItemViewHolder target, Object source) {
        return new CartFragment$SuggestItemViewHolder_ViewBinding<>(target, finder, source);
    }
}
