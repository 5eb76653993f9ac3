/*
 * Fills UseCouponActivity's radio group, recycler view, two radio buttons and confirm button
 * fields, and routes clicks on the confirm, back and right title buttons to onClick(View). unbind
 * nulls those fields, detaches the three listeners and may run only once; the activity must not
 * use the bound views after that.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class UseCouponActivity_ViewBinding<T extends UseCouponActivity> implements Unbinder {
  protected T target;

  private View view2131558412;

  private View view2131558408;

  private View view2131558421;

  public UseCouponActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is absent or of another type, and the string
    // names the field in that error.
    target.rgSelectCoupon = finder.findRequiredViewAsType(source, R.id.rg_select_coupon, "field 'rgSelectCoupon'", RadioGroup.class);
    target.mRecyclerviewContent = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'mRecyclerviewContent'", RecyclerView.class);
    target.rbCouponAvailable = finder.findRequiredViewAsType(source, R.id.rb_coupon_available, "field 'rbCouponAvailable'", RadioButton.class);
    target.rbCouponUnavailable = finder.findRequiredViewAsType(source, R.id.rb_coupon_unavailable, "field 'rbCouponUnavailable'", RadioButton.class);
    // Confirm is both a field and a click target. It is found once as a View, cast for the field,
    // and kept so its listener can be detached later.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131558412 = view;
    // Each listener passes the clicked view on, so onClick can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "method 'onClick'");
    view2131558421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local variable before the null check, so the fields below are
    // cleared on the same instance that was checked.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgSelectCoupon = null;
    target.mRecyclerviewContent = null;
    target.rbCouponAvailable = null;
    target.rbCouponUnavailable = null;
    target.btnConfirm = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold the anonymous listeners that point back at target.
    view2131558412.setOnClickListener(null);
    view2131558412 = null;
    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558421.setOnClickListener(null);
    view2131558421 = null;

    this.target = null;
  }
}
