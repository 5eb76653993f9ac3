/*
 * Fills the multi-product holder's five image views, quantity text and item layout by id, and
 * clears them all on unbind. Like the other bindings, it allows one bind and one unbind per
 * object.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class MyOrderItemAdapter$ProdAllViewHolder_ViewBinding<T extends MyOrderItemAdapter.ProdAllViewHolder> implements Unbinder {
  protected T target;

  public MyOrderItemAdapter$ProdAllViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The first three images use the platform's android.R ids and the next two use the app's own R
    // ids, so the inflated layout must declare both kinds.
    target.icon = finder.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.icon1 = finder.findRequiredViewAsType(source, android.R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = finder.findRequiredViewAsType(source, android.R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = finder.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = finder.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.tvProdNum = finder.findRequiredViewAsType(source, R.id.tv_prod_num, "field 'tvProdNum'", TextView.class);
    target.layoutItem = finder.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target becomes null only after the last field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;
    target.tvProdNum = null;
    target.layoutItem = null;

    this.target = null;
  }
}
