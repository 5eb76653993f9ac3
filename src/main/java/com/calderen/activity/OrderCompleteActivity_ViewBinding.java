/*
 * Fills an OrderCompleteActivity's view fields from a source through a Butter Knife Finder, and
 * routes clicks on two views to the activity's onClick. Every lookup happens in the constructor,
 * so each listed id must exist in the source. unbind undoes all of it once: it clears the fields,
 * detaches both listeners and drops the target.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class OrderCompleteActivity_ViewBinding<T extends OrderCompleteActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bt_order_detail view only so that unbind can remove its click listener.
   */
  private View view2131558768;

  private View view2131558769;

  public OrderCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.btnTvRight = finder.findRequiredViewAsType(source, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
    target.tvOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvPayOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_pay_order_total_price, "field 'tvPayOrderTotalPrice'", TextView.class);
    target.tvOrderPayType = finder.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderPayTime = finder.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderWaterNo = finder.findRequiredViewAsType(source, R.id.tv_order_water_no, "field 'tvOrderWaterNo'", TextView.class);
    target.tvOrderProdName = finder.findRequiredViewAsType(source, R.id.tv_order_prod_name, "field 'tvOrderProdName'", TextView.class);
    target.tvOrderOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_order_no, "field 'tvOrderOrderNo'", TextView.class);
    // bt_order_detail is both stored on the activity and clickable, so it is fetched untyped once
    // and then cast, rather than looked up twice.
    view = finder.findRequiredView(source, R.id.bt_order_detail, "field 'btOrderDetail' and method 'onClick'");
    target.btOrderDetail = finder.castView(view, R.id.bt_order_detail, "field 'btOrderDetail'", Button.class);
    view2131558768 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets. Both buttons
    // share target.onClick, which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llytOrderWaterNo = finder.findRequiredViewAsType(source, R.id.llyt_order_water_no, "field 'llytOrderWaterNo'", LinearLayout.class);
    // bt_finish has no field on the activity, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.bt_finish, "method 'onClick'");
    view2131558769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before the check. A second call finds it null and throws
    // IllegalStateException instead of touching stale views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTvRight = null;
    target.tvOrderTotalPrice = null;
    target.tvPayOrderTotalPrice = null;
    target.tvOrderPayType = null;
    target.tvOrderPayTime = null;
    target.tvOrderWaterNo = null;
    target.tvOrderProdName = null;
    target.tvOrderOrderNo = null;
    target.btOrderDetail = null;
    target.llytOrderWaterNo = null;

    view2131558768.setOnClickListener(null);
    view2131558768 = null;
    view2131558769.setOnClickListener(null);
    view2131558769 = null;

    this.target = null;
  }
}
