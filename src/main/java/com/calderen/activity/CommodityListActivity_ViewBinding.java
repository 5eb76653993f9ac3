package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of CommodityListActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class CommodityListActivity_ViewBinding<T extends CommodityListActivity> implements Unbinder {
  protected T target;

  private View viewBtnBack;

  public CommodityListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.commodity_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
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

    target.mRecyclerview = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}
