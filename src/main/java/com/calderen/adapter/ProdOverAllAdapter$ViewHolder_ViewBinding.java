/*
 * Binds and clears the three view fields of ProdOverAllAdapter.ViewHolder. The constructor looks
 * each id up in source and stores it on the target. unbind() nulls them, drops the target and
 * throws if already cleared.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class ProdOverAllAdapter$ViewHolder_ViewBinding<T extends ProdOverAllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProdOverAllAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a mismatched view type makes the required lookup throw.
    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.layoutItem = finder.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProdIcon = null;
    target.tvProdName = null;
    target.layoutItem = null;

    this.target = null;
  }
}
