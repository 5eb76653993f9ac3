/*
 * Butter Knife glue for SearchHistoryFragment. The constructor looks up the four annotated views
 * in the inflated layout and routes taps on the back and right-hand buttons to the fragment's
 * onClick. unbind reverses this exactly once, clearing the fields and detaching both listeners.
 */
package com.calderen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class SearchHistoryFragment_ViewBinding<T extends SearchHistoryFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131558408;

  /**
   * Keeps the right-hand button for the same reason.
   */
  private View view2131558421;

  public SearchHistoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.linearlayoutContent = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'linearlayoutContent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131558408 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick; both buttons
    // share the same onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "field 'btnTvRight' and method 'onClick'");
    target.btnTvRight = finder.castView(view, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
    view2131558421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchTitleFake = finder.findRequiredViewAsType(source, R.id.tv_search_title_fake, "field 'tvSearchTitleFake'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearlayoutContent = null;
    target.btnBack = null;
    target.btnTvRight = null;
    target.tvSearchTitleFake = null;

    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558421.setOnClickListener(null);
    view2131558421 = null;

    this.target = null;
  }
}
