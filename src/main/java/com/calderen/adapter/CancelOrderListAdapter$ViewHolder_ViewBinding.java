/*
 * Looks up the six views of a CancelOrderListAdapter.ViewHolder in the source view and stores them
 * in the holder, and unbind later nulls each field and drops the target. Every lookup is required,
 * so a layout missing any of these ids fails during construction rather than later in convert.
 */
package com.calderen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CancelOrderListAdapter$ViewHolder_ViewBinding<T extends CancelOrderListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public CancelOrderListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.goodsLayout = finder.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.tvCancelOrderId = finder.findRequiredViewAsType(source, R.id.cancel_order_id, "field 'tvCancelOrderId'", TextView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCancelTime = finder.findRequiredViewAsType(source, R.id.cancel_time, "field 'tvCancelTime'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.order_price, "field 'tvOrderPrice'", TextView.class);
    // The detail button is kept as a plain View, so only its presence is checked, not its class.
    target.btnDetail = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsLayout = null;
    target.tvCancelOrderId = null;
    target.tvOrderNum = null;
    target.tvCancelTime = null;
    target.tvOrderPrice = null;
    target.btnDetail = null;

    this.target = null;
  }
}
