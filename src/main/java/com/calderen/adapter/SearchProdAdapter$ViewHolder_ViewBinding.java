/*
 * Fills and clears the five view fields of a SearchProdAdapter.ViewHolder. The constructor assigns
 * each field from a required lookup in source. unbind nulls those fields and the target, so the
 * holder no longer refers to the row.
 */
package com.calderen.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SearchProdAdapter$ViewHolder_ViewBinding<T extends SearchProdAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchProdAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
    target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    // Here the add-basket field comes from btn_add_basket and must be a Button, or the lookup
    // throws.
    target.btnAddBasket = finder.findRequiredViewAsType(source, R.id.btn_add_basket, "field 'btnAddBasket'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProdIcon = null;
    target.tvProdName = null;
    target.tvProdDesc = null;
    target.tvProdPrice = null;
    target.btnAddBasket = null;

    this.target = null;
  }
}
