/*
 * Fills and clears the ten view fields of an OrderDetailGoodsAdapter.ViewHolder. The constructor
 * looks up each view by id in source through the Finder and stores it on the target. unbind()
 * nulls them all and then drops the target, so the two must run in that order and unbind only
 * once.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class OrderDetailGoodsAdapter$ViewHolder_ViewBinding<T extends OrderDetailGoodsAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; it is null once unbind() has run, which is how a second unbind is
   * detected.
   */
  protected T target;

  public OrderDetailGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes the Finder throw, and the
    // quoted field text names the culprit.
    target.imgGoods = finder.findRequiredViewAsType(source, R.id.goods_img, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvCancelStatus = finder.findRequiredViewAsType(source, R.id.cancel_status, "field 'tvCancelStatus'", TextView.class);
    target.goodsOldPrice = finder.findRequiredViewAsType(source, R.id.goods_old_price, "field 'goodsOldPrice'", TextView.class);
    target.llGift = finder.findRequiredViewAsType(source, R.id.gift_ll, "field 'llGift'", LinearLayout.class);
    target.tvGiftLable = finder.findRequiredViewAsType(source, R.id.gift_lable_tv, "field 'tvGiftLable'", TextView.class);
    target.tvGiftDesc = finder.findRequiredViewAsType(source, R.id.gift_desc_tv, "field 'tvGiftDesc'", TextView.class);
    target.viewGiftLL = finder.findRequiredViewAsType(source, R.id.view_gift_ll, "field 'viewGiftLL'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.tvCancelStatus = null;
    target.goodsOldPrice = null;
    target.llGift = null;
    target.tvGiftLable = null;
    target.tvGiftDesc = null;
    target.viewGiftLL = null;

    this.target = null;
  }
}
