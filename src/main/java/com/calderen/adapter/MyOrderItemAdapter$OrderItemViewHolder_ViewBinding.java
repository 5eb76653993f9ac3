/*
 * Fills the order row holder's eight view fields by resource id from a source. unbind empties them
 * again, so the holder holds no view references once a row is unbound. The constructor does all
 * lookups at once. After that, unbind is the only other step, and it works once per binding
 * object.
 */
package com.calderen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class MyOrderItemAdapter$OrderItemViewHolder_ViewBinding<T extends MyOrderItemAdapter.OrderItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a source that lacks one of these ids makes the finder fail. The
   * quoted field description names the missing field in that failure. Lookups run in declaration
   * order.
   */
  public MyOrderItemAdapter$OrderItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llytProdContent = finder.findRequiredViewAsType(source, R.id.llyt_prod_content, "field 'llytProdContent'", LinearLayout.class);
    target.tvOrderItemCount = finder.findRequiredViewAsType(source, R.id.tv_order_item_count, "field 'tvOrderItemCount'", TextView.class);
    target.tvOrderChargeFee = finder.findRequiredViewAsType(source, R.id.tv_order_charge_fee, "field 'tvOrderChargeFee'", TextView.class);
    target.tvOrderPayTimeCountDownPre = finder.findRequiredViewAsType(source, R.id.tv_order_pay_time_count_down_pre, "field 'tvOrderPayTimeCountDownPre'", TextView.class);
    target.tvOrderPayTimeCountDown = finder.findRequiredViewAsType(source, R.id.tv_order_pay_time_count_down, "field 'tvOrderPayTimeCountDown'", TextView.class);
    target.tvOrderChargeNow = finder.findRequiredViewAsType(source, R.id.tv_order_charge_now, "field 'tvOrderChargeNow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null only after every field is cleared, so a second unbind on the same
    // binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.llytProdContent = null;
    target.tvOrderItemCount = null;
    target.tvOrderChargeFee = null;
    target.tvOrderPayTimeCountDownPre = null;
    target.tvOrderPayTimeCountDown = null;
    target.tvOrderChargeNow = null;

    this.target = null;
  }
}
