/*
 * Binds two text views (application time and service type) and two buttons that are both typed
 * Button fields and click sources. Each button's listener calls the target's shared onClick(View),
 * so the handler branches on the view passed in. Unbind clears the four fields, then the two
 * listeners, through the binder's own copies of the button views.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of SalesOrderApplicationCompleteActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class SalesOrderApplicationCompleteActivity_ViewBinding<T extends SalesOrderApplicationCompleteActivity> implements Unbinder {
  protected T target;

  private View viewBtSalesOrderApplication;

  private View viewBtViewProgress;

  public SalesOrderApplicationCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvApplicationTime = finder.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvServiceType = finder.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_sales_order_application, "field 'btSalesOrderApplication' and method 'onClick'");
    // castView throws if the view under this id is not a Button. The listener is attached to the
    // same object through the uncast reference.
    target.btSalesOrderApplication = finder.castView(view, R.id.bt_sales_order_application, "field 'btSalesOrderApplication'", Button.class);
    viewBtSalesOrderApplication = view;
    // The debouncing listener drops a second tap that arrives before ButterKnife re-enables clicks
    // on the main thread, so one quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_view_progress, "field 'btViewProgress' and method 'onClick'");
    target.btViewProgress = finder.castView(view, R.id.bt_view_progress, "field 'btViewProgress'", Button.class);
    viewBtViewProgress = view;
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
    // The binder is single use: after the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvApplicationTime = null;
    target.tvServiceType = null;
    target.btSalesOrderApplication = null;
    target.btViewProgress = null;

    // Detaching removes the anonymous listeners, which capture the target, from both buttons.
    viewBtSalesOrderApplication.setOnClickListener(null);
    viewBtSalesOrderApplication = null;
    viewBtViewProgress.setOnClickListener(null);
    viewBtViewProgress = null;

    this.target = null;
  }
}
