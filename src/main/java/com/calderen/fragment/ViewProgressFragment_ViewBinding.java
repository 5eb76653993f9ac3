/*
 * Looks up the RecyclerView and the pull-to-refresh frame of a ViewProgressFragment through the
 * Finder and stores them in its fields. unbind nulls both fields and the kept target, so a second
 * call throws IllegalStateException.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ViewProgressFragment_ViewBinding<T extends ViewProgressFragment> implements Unbinder {
  protected T target;

  public ViewProgressFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or names a view of another type.
    target.viewProgressList = finder.findRequiredViewAsType(source, R.id.view_progress_list, "field 'viewProgressList'", RecyclerView.class);
    target.viewProgressPtrrame = finder.findRequiredViewAsType(source, R.id.view_progress_ptr_frame, "field 'viewProgressPtrrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewProgressList = null;
    target.viewProgressPtrrame = null;

    this.target = null;
  }
}
