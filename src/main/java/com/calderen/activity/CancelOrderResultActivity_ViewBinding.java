/*
 * Binds CancelOrderResultActivity's btnCancelList field and sends clicks on that button, the back
 * button and the right text button to target.onClick with the clicked view. unbind nulls the
 * field, detaches all three listeners and drops the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of CancelOrderResultActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class CancelOrderResultActivity_ViewBinding<T extends CancelOrderResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener even though the target's own btnCancelList is nulled
   * first.
   */
  private View viewBtnCancelList;

  private View viewBtnBack;

  private View viewBtnTvRight;

  public CancelOrderResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel_list, "field 'btnCancelList' and method 'onClick'");
    target.btnCancelList = view;
    viewBtnCancelList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and the right text button exist only as click sources, so the target gets no field for
    // them.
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
    // Guards against a second unbind, since the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancelList = null;

    viewBtnCancelList.setOnClickListener(null);
    viewBtnCancelList = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnTvRight.setOnClickListener(null);
    viewBtnTvRight = null;

    this.target = null;
  }
}
