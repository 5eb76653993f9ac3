/*
 * Plugs PromotionViewHolder into ButterKnife's binding lookup. bind passes the target, finder and
 * source to the matching ViewBinding, whose constructor does the view lookups and is returned as
 * the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookingContractActivity$PromotionViewHolder_ViewBinder implements ViewBinder<BookingContractActivity.PromotionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BookingContractActivity.PromotionViewHolder target,
      Object source) {
    return new BookingContractActivity$PromotionViewHolder_ViewBinding<>(target, finder, source);
  }
}
