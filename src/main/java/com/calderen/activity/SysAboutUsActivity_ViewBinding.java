/*
 * Wires SysAboutUsActivity's back button to its goBack method and undoes that wiring on unbind.
 * The constructor looks up the required view, keeps it in a field and attaches a debouncing click
 * listener. unbind detaches the listener and drops both references, and it may run only once.
 */
package com.calderen.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SysAboutUsActivity_ViewBinding<T extends SysAboutUsActivity> implements Unbinder {
  protected T target;

  private View view2131558408;

  public SysAboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so clearing happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558408.setOnClickListener(null);
    view2131558408 = null;

    this.target = null;
  }
}
