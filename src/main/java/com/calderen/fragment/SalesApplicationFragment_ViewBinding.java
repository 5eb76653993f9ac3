/*
 * Fills SalesApplicationFragment's list view and pull-to-refresh frame fields by id, failing if
 * either view is missing or has the wrong type. unbind nulls both fields and releases the target.
 */
package com.calderen.fragment;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SalesApplicationFragment_ViewBinding<T extends SalesApplicationFragment> implements Unbinder {
  protected T target;

  public SalesApplicationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.salesApplicationListview = finder.findRequiredViewAsType(source, R.id.sales_application_listview, "field 'salesApplicationListview'", ExpandableListView.class);
    target.salesOrderPtrFrame = finder.findRequiredViewAsType(source, R.id.sales_order_ptr_frame, "field 'salesOrderPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.salesApplicationListview = null;
    target.salesOrderPtrFrame = null;

    this.target = null;
  }
}
