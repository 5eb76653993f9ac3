package com.calderen.activity;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of SubmitResultsActivity; unbind clears them again.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class SubmitResultsActivity_ViewBinding<T extends SubmitResultsActivity> implements Unbinder {
  protected T target;

  public SubmitResultsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btOrderDetail = finder.findRequiredViewAsType(source, R.id.bt_order_detail, "field 'btOrderDetail'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btOrderDetail = null;

    this.target = null;
  }
}
