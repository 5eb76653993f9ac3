/*
 * Connects SubmitSuccessActivity's view fields and its onClick handler to the layout. The
 * constructor looks up each required view in source, casts it and stores it on the target. It also
 * wraps onClick in debouncing listeners for tv_right and bt_order_detail. unbind reverses all of
 * this and may only run once.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SubmitSuccessActivity_ViewBinding<T extends SubmitSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. bt_order_detail below has no field on the
   * activity at all.
   */
  private View tvRightView;

  private View btOrderDetailView;

  public SubmitSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description strings name the field or method in the error ButterKnife raises when a
    // required view is missing or has the wrong type.
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderPayAmount = finder.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tvOrderPayAmount'", TextView.class);
    target.tvPayOrderType = finder.findRequiredViewAsType(source, R.id.tv_pay_order_type, "field 'tvPayOrderType'", TextView.class);
    target.tvOrderPayType = finder.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Both listeners route to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_order_detail, "method 'onClick'");
    btOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.tvOrderPayAmount = null;
    target.tvPayOrderType = null;
    target.tvOrderPayType = null;
    target.tvMainTitle = null;
    target.tvRight = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btOrderDetailView.setOnClickListener(null);
    btOrderDetailView = null;

    this.target = null;
  }
}
