/*
 * Finds each bound view of BalanceIntegralActivity in source by id, checks its type and stores it
 * in the matching activity field. unbind clears all five fields and then its own target reference.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BalanceIntegralActivity_ViewBinding<T extends BalanceIntegralActivity> implements Unbinder {
  protected T target;

  public BalanceIntegralActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'rootLayout'", LinearLayout.class);
    target.tvAvailablePoints = finder.findRequiredViewAsType(source, R.id.tv_available_points, "field 'tvAvailablePoints'", TextView.class);
    target.balanceIntegralRecyclerView = finder.findRequiredViewAsType(source, R.id.balance_integral_recyclerView, "field 'balanceIntegralRecyclerView'", RecyclerView.class);
    target.balanceIntegralPtrFrame = finder.findRequiredViewAsType(source, R.id.balance_integral_ptr_frame, "field 'balanceIntegralPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the first unbind clears target, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.rootLayout = null;
    target.tvAvailablePoints = null;
    target.balanceIntegralRecyclerView = null;
    target.balanceIntegralPtrFrame = null;

    this.target = null;
  }
}
