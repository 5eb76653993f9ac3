/*
 * Butter Knife glue for SearchOrderActivityFragment. The constructor finds the five annotated
 * views in the inflated layout and sends taps on the back button and the title field to the
 * fragment's onClick. unbind clears those fields and detaches both listeners, and it may run only
 * once.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class SearchOrderActivityFragment_ViewBinding<T extends SearchOrderActivityFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131558408;

  /**
   * Keeps the title field for the same reason; its click listener is what lets taps on the
   * non-focusable field reach onClick.
   */
  private View view2131558476;

  public SearchOrderActivityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerviewContent = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'mRecyclerviewContent'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131558408 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title field is found as a plain view first so it can get a click listener and then be
    // cast to ClearEditText.
    view = finder.findRequiredView(source, R.id.tv_search_title_fake, "field 'tvSearchTitleFake' and method 'onClick'");
    target.tvSearchTitleFake = finder.castView(view, R.id.tv_search_title_fake, "field 'tvSearchTitleFake'", ClearEditText.class);
    view2131558476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlytPtrContent = finder.findRequiredViewAsType(source, R.id.flyt_ptr_content, "field 'mFlytPtrContent'", PtrClassicFrameLayout.class);
    target.btnTvRight = finder.findRequiredViewAsType(source, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerviewContent = null;
    target.btnBack = null;
    target.tvSearchTitleFake = null;
    target.mFlytPtrContent = null;
    target.btnTvRight = null;

    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558476.setOnClickListener(null);
    view2131558476 = null;

    this.target = null;
  }
}
