/*
 * Fills the seven view fields of a ProdAllViewHolder from a layout, and clears them again on
 * unbind. The constructor looks up each view by id and type. unbind nulls the same fields and
 * drops the target, so a second unbind throws instead of running twice.
 */
package com.calderen.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class OrderConfirmActivity$ProdAllViewHolder_ViewBinding<T extends OrderConfirmActivity.ProdAllViewHolder> implements Unbinder {
  protected T target;

  public OrderConfirmActivity$ProdAllViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // icon, icon1 and icon2 use platform ids from android.R, while icon3 and icon4 use the app's
    // own R, so the layout must declare both kinds.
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
