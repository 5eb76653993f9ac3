/*
 * Supplies ButterKnife's binder for the cart row ViewHolder; bind builds the binding that fills
 * and later clears its ten views.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartAdapter$ViewHolder_ViewBinder implements ViewBinder<CartAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, CartAdapter.ViewHolder target, Object source) {
        return new CartAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }

}
