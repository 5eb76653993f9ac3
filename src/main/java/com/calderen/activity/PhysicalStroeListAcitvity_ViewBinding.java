/*
 * Binds the store list screen. The root layout becomes a typed field, while the back view and the
 * right-hand title view get click listeners but no target fields. Both listeners call the target's
 * onClick(View), so the handler tells them apart by the view it receives. The binder keeps the two
 * views privately so that unbind can clear their listeners.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of PhysicalStroeListAcitvity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class PhysicalStroeListAcitvity_ViewBinding<T extends PhysicalStroeListAcitvity> implements Unbinder {
  protected T target;

  private View viewBtnBack;

  private View viewBtnTvRight;

  public PhysicalStroeListAcitvity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.root_layout = finder.findRequiredViewAsType(source, R.id.physical_ll, "field 'root_layout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "method 'onClick'");
    viewBtnTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: target is set to null at the end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root_layout = null;

    // Clearing the listeners removes the anonymous listeners, each holding the target, from the
    // views.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnTvRight.setOnClickListener(null);
    viewBtnTvRight = null;

    this.target = null;
  }
}
