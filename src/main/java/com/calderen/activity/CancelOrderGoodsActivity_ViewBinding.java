/*
 * Binds CancelOrderGoodsActivity's goods RecyclerView and submit button to its fields, and sends
 * clicks on submit and back to target.onClick with the clicked view. unbind nulls both fields,
 * detaches both listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of CancelOrderGoodsActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class CancelOrderGoodsActivity_ViewBinding<T extends CancelOrderGoodsActivity> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  private View viewBtnBack;

  public CancelOrderGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.goodsRecyclerView = finder.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsRecyclerView'", RecyclerView.class);
    // The submit view is stored twice: on the target as a plain View field and here in
    // viewBtnSubmit, which unbind uses after clearing the target's copy.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = view;
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the target, and only this binding keeps it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsRecyclerView = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}
