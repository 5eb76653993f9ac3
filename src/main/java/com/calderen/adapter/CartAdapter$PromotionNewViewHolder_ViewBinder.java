/*
 * Supplies ButterKnife's binder for PromotionNewViewHolder: bind creates a view binding that fills
 * the holder's view fields from source and returns it for unbinding.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartAdapter$PromotionNewViewHolder_ViewBinder implements ViewBinder<CartAdapter.PromotionNewViewHolder> {

    @Override
    public Unbinder bind(Finder finder, CartAdapter.PromotionNewViewHolder target, Object source) {
        return new CartAdapter$PromotionNewViewHolder_ViewBinding<>(target, finder, source);
    }

}
