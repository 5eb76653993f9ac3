/*
 * Supplies ButterKnife's binder for PromotionViewHolder; bind returns a new view binding whose
 * unbind later clears the two views it sets.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartAdapter$PromotionViewHolder_ViewBinder implements ViewBinder<CartAdapter.PromotionViewHolder> {

    @Override
    public Unbinder bind(Finder finder, CartAdapter.PromotionViewHolder target, Object source) {
        return new CartAdapter$PromotionViewHolder_ViewBinding<>(target, finder, source);
    }

}
