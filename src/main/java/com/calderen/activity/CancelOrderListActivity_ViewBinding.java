/*
 * Binds CancelOrderListActivity's RecyclerView and pull-to-refresh frame, and sends debounced
 * back-button clicks to its onClick. The back view is kept so unbind can detach its listener.
 * unbind nulls both fields and throws if called again.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CancelOrderListActivity_ViewBinding<T extends CancelOrderListActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  public CancelOrderListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.cancelRecyclerView = finder.findRequiredViewAsType(source, R.id.cancel_list, "field 'cancelRecyclerView'", RecyclerView.class);
    // The frame must be a PtrClassicFrameLayout; initPtr and every request callback use this
    // field.
    target.ptrFrame = finder.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelRecyclerView = null;
    target.ptrFrame = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
