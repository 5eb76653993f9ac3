/*
 * Finds the required back button and routes its debounced clicks to ListMapActivity.onClick.
 * unbind removes that listener and clears both references, so a binding can be released only once.
 */
package com.calderen.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class ListMapActivity_ViewBinding<T extends ListMapActivity> implements Unbinder {
  protected T target;

  private View view2131558408;

  public ListMapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558408.setOnClickListener(null);
    view2131558408 = null;

    this.target = null;
  }
}
