/*
 * Binds CashierActivity's final price text, pay-way RadioGroup, countdown text and cash
 * RadioButton to its fields. Clicks on back, submit and the right text button go to target.onClick
 * with the clicked view. unbind nulls the four fields, detaches the three listeners and drops the
 * target, after which a second unbind throws IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of CashierActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class CashierActivity_ViewBinding<T extends CashierActivity> implements Unbinder {
  protected T target;

  /**
   * The three click views are not fields on the target; these references exist so unbind can
   * remove their listeners.
   */
  private View viewBtnBack;

  private View viewBtnSubmit;

  private View viewBtnTvRight;

  public CashierActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The display views get no click handler here; the pay-way group and cash button are only
    // assigned.
    target.tvOrderFinalPrice = finder.findRequiredViewAsType(source, R.id.tv_order_final_price, "field 'tvOrderFinalPrice'", TextView.class);
    target.rgPaywaySelect = finder.findRequiredViewAsType(source, R.id.rg_payway_select, "field 'rgPaywaySelect'", RadioGroup.class);
    target.tvChargeCountDown = finder.findRequiredViewAsType(source, R.id.tv_charge_count_down, "field 'tvChargeCountDown'", TextView.class);
    target.rbPayWayCash = finder.findRequiredViewAsType(source, R.id.rb_pay_way_cash, "field 'rbPayWayCash'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit and back share one onClick(View) entry point and are told apart by the passed view's
    // id.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "method 'onClick'");
    viewBtnTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while the field is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderFinalPrice = null;
    target.rgPaywaySelect = null;
    target.tvChargeCountDown = null;
    target.rbPayWayCash = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnTvRight.setOnClickListener(null);
    viewBtnTvRight = null;

    this.target = null;
  }
}
