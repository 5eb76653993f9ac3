/*
 * Fills BalanceIntegralAdapter.ViewHolder's record time, amount and order number views from
 * source, and clears them on unbind.
 */
package com.calderen.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class BalanceIntegralAdapter$ViewHolder_ViewBinding<T extends BalanceIntegralAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BalanceIntegralAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBalanceIntegralRecordTime = finder.findRequiredViewAsType(source, R.id.tv_balance_integral_record_time, "field 'tvBalanceIntegralRecordTime'", TextView.class);
    target.tvBalanceIntegralNum = finder.findRequiredViewAsType(source, R.id.tv_balance_integral_num, "field 'tvBalanceIntegralNum'", TextView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalanceIntegralRecordTime = null;
    target.tvBalanceIntegralNum = null;
    target.tvOrderNum = null;

    // Nulling the target last is what lets a repeated unbind hit the IllegalStateException check
    // above.
    this.target = null;
  }
}
