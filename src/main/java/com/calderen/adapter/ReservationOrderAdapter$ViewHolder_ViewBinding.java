/*
 * Binds and clears the seven view fields of a ReservationOrderAdapter.ViewHolder. The constructor
 * resolves each id in source and assigns it to the target. unbind() nulls every field and then the
 * target, so a repeat call is rejected.
 */
package com.calderen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class ReservationOrderAdapter$ViewHolder_ViewBinding<T extends ReservationOrderAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind(); the null check in unbind() relies on this.
   */
  protected T target;

  public ReservationOrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks any of these ids, or holds a
    // differently typed view, throws at bind time and names the field.
    target.orderStatue = finder.findRequiredViewAsType(source, R.id.reservation_order_statue, "field 'orderStatue'", TextView.class);
    target.orderTimeShow = finder.findRequiredViewAsType(source, R.id.order_time_show, "field 'orderTimeShow'", TextView.class);
    target.orderIdContent = finder.findRequiredViewAsType(source, R.id.order_id_content, "field 'orderIdContent'", TextView.class);
    target.tvOrderType = finder.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.placeOrderTime = finder.findRequiredViewAsType(source, R.id.place_order_time, "field 'placeOrderTime'", TextView.class);
    target.reservationOrderTime = finder.findRequiredViewAsType(source, R.id.reservation_order_time, "field 'reservationOrderTime'", TextView.class);
    target.rootLL = finder.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLL'", LinearLayout.class);
  }

  /**
   * After this the holder's fields are null and the binding cannot be reused.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderStatue = null;
    target.orderTimeShow = null;
    target.orderIdContent = null;
    target.tvOrderType = null;
    target.placeOrderTime = null;
    target.reservationOrderTime = null;
    target.rootLL = null;

    this.target = null;
  }
}
