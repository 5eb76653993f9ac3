package com.calderen.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of SearchActivity; unbind clears them again.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.framelayoutContent = finder.findRequiredViewAsType(source, R.id.framelayout_content, "field 'framelayoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.framelayoutContent = null;

    this.target = null;
  }
}
