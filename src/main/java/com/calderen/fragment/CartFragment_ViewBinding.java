/*
 * Binds CartFragment's views and click handlers when constructed and releases them in unbind. Four
 * plain fields are filled by typed lookups. btnSubmit and btnRight are found, cast and also given
 * listeners, while btn_back and btn_tv_right get only listeners. Each clicked view is kept in a
 * private field only so unbind can clear its listener. All four listeners go to the fragment's one
 * onClick, which must tell the views apart by id.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of CartFragment and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  protected T target;

  private View viewBtnSubmit;

  private View viewBtnIvRight;

  private View viewBtnBack;

  private View viewBtnTvRight;

  public CartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs a listener; each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.recyclerviewContent = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'recyclerviewContent'", RecyclerView.class);
    target.mLinearLayoutBottom = finder.findRequiredViewAsType(source, R.id.llyt_cart_bottom, "field 'mLinearLayoutBottom'", LinearLayout.class);
    target.cbSelectAll = finder.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.tvCartTotal = finder.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'tvCartTotal'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing wrapper passes a click on to doClick only when it is not filtered as a
    // repeat, and doClick hands the view to the fragment so its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_iv_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.btn_iv_right, "field 'btnRight'", ImageView.class);
    viewBtnIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the fragment, so only the listener is bound and the description
    // string names just the method.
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
    // Guards against a second unbind, since every field below is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerviewContent = null;
    target.mLinearLayoutBottom = null;
    target.cbSelectAll = null;
    target.tvCartTotal = null;
    target.btnSubmit = null;
    target.btnRight = null;

    // Listeners are removed as well as the references dropped, so a view that outlives the binding
    // no longer calls back into the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnIvRight.setOnClickListener(null);
    viewBtnIvRight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnTvRight.setOnClickListener(null);
    viewBtnTvRight = null;

    this.target = null;
  }
}
