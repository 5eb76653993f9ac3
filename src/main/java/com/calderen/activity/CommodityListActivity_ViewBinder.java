/*
 * Hands ButterKnife a CommodityListActivity_ViewBinding for the given CommodityListActivity target
 * and view source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 商品清单
 */
public final class CommodityListActivity_ViewBinder implements ViewBinder<CommodityListActivity> {
  @Override public Unbinder bind(Finder finder, CommodityListActivity target, Object source) {
    return new CommodityListActivity_ViewBinding<>(target, finder, source);
  }
}
