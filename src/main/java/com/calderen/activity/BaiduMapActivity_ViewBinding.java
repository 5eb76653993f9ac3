/*
 * Binds BaiduMapActivity's phone row to callPhoneLinear and routes clicks on that row and on the
 * back button to target.onClick with the clicked view, so the activity tells them apart by id.
 * unbind nulls the field, detaches both listeners and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of BaiduMapActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class BaiduMapActivity_ViewBinding<T extends BaiduMapActivity> implements Unbinder {
  protected T target;

  /**
   * Views that hold listeners are kept here so unbind can detach them after the target's field is
   * cleared.
   */
  private View viewLinearRightPhone;

  private View viewBtnBack;

  public BaiduMapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.linear_right_phone, "field 'callPhoneLinear' and method 'onClick'");
    // The view is found once and serves both as the typed field and as the click source.
    target.callPhoneLinear = finder.castView(view, R.id.linear_right_phone, "field 'callPhoneLinear'", LinearLayout.class);
    viewLinearRightPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callPhoneLinear = null;

    viewLinearRightPhone.setOnClickListener(null);
    viewLinearRightPhone = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}
