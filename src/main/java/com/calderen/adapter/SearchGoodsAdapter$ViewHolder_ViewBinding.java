/*
 * Fills and clears the view fields of a SearchGoodsAdapter.ViewHolder for Butter Knife. The
 * constructor looks up each view by id in source and assigns it to the matching holder field.
 * unbind later nulls every one of those fields and drops the target, so a binding can be cleared
 * only once.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SearchGoodsAdapter$ViewHolder_ViewBinding<T extends SearchGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and type-checked. If an id is missing from source, or the view has
   * another type, the Finder throws and the holder is left only partly filled.
   */
  public SearchGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
    target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    // The add-basket field is bound from iv_add_basket as an ImageView, which is the same id the
    // adapter attaches its click listener to.
    target.btnAddBasket = finder.findRequiredViewAsType(source, R.id.iv_add_basket, "field 'btnAddBasket'", ImageView.class);
    target.tvOldPrice = finder.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.lablell = finder.findRequiredViewAsType(source, R.id.lable_ll, "field 'lablell'", LinearLayout.class);
    target.lable1 = finder.findRequiredViewAsType(source, R.id.orderlist_lable1_tv, "field 'lable1'", TextView.class);
    target.lable2 = finder.findRequiredViewAsType(source, R.id.orderlist_lable2_tv, "field 'lable2'", TextView.class);
    target.lable3 = finder.findRequiredViewAsType(source, R.id.orderlist_lable3_tv, "field 'lable3'", TextView.class);
    target.lable4 = finder.findRequiredViewAsType(source, R.id.orderlist_lable4_tv, "field 'lable4'", TextView.class);
    target.lable5 = finder.findRequiredViewAsType(source, R.id.orderlist_lable5_tv, "field 'lable5'", TextView.class);
    target.lable6 = finder.findRequiredViewAsType(source, R.id.orderlist_lable6_tv, "field 'lable6'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProdIcon = null;
    target.tvProdName = null;
    target.tvProdDesc = null;
    target.tvProdPrice = null;
    target.btnAddBasket = null;
    target.tvOldPrice = null;
    target.lablell = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
    target.lable4 = null;
    target.lable5 = null;
    target.lable6 = null;

    this.target = null;
  }
}
