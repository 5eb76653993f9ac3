/*
 * Supplies the ButterKnife binder for the cart's empty-view holder: bind passes target, finder and
 * source to a new binding, which performs the lookups.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartFragment$CartEmptyViewHolder_ViewBinder implements ViewBinder<CartFragment.CartEmptyViewHolder> {

    @Override
    public Unbinder bind(Finder finder, CartFragment.CartEmptyViewHolder target, Object source) {
        return new CartFragment$CartEmptyViewHolder_ViewBinding<>(target, finder, source);
    }
}
