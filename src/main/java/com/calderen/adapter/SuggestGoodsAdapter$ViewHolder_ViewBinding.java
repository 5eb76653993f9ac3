/*
 * Fills and clears the five view fields of a SuggestGoodsAdapter.ViewHolder. Each field comes from
 * a required, type-checked lookup in source, so a missing id or a wrong view type throws. unbind
 * nulls all of those fields and the target.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SuggestGoodsAdapter$ViewHolder_ViewBinding<T extends SuggestGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SuggestGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
    target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    // layoutItem uses the same id that the ViewHolder passes to ViewUtil.scaleContentView.
    target.layoutItem = finder.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProdIcon = null;
    target.tvProdName = null;
    target.tvProdDesc = null;
    target.tvProdPrice = null;
    target.layoutItem = null;

    this.target = null;
  }
}
