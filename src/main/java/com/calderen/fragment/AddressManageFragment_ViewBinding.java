/*
 * Connects AddressManageFragment's annotated view fields and its confirm click to views in the
 * inflated layout, and clears them again. The constructor looks up each view as a required view
 * and casts it to the field's type. It also wraps the confirm button's click in a
 * DebouncingOnClickListener that calls target.confirm(). unbind nulls every field and detaches
 * that listener, and may run only once.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class AddressManageFragment_ViewBinding<T extends AddressManageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View btnConfirmView;

  public AddressManageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'mRecyclerView'", RecyclerView.class);
    target.rgPayWay = finder.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgPayWay'", RadioGroup.class);
    target.rlPayMethod = finder.findRequiredViewAsType(source, R.id.rl_pay_method, "field 'rlPayMethod'", RelativeLayout.class);
    target.rbOffline = finder.findRequiredViewAsType(source, R.id.cash_on_delivery_pay, "field 'rbOffline'", RadioButton.class);
    target.rbOnline = finder.findRequiredViewAsType(source, R.id.on_line_pay, "field 'rbOnline'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnConfirm = null;
    target.mRecyclerView = null;
    target.rgPayWay = null;
    target.rlPayMethod = null;
    target.rbOffline = null;
    target.rbOnline = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
