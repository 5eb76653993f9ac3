/*
 * Assigns SalesOrderActivity's radio group, two radio buttons and frame layout from source, and
 * forwards debounced clicks on btn_back and btn_tv_right to target.onClick. The two clickable
 * views are kept in fields so unbind can remove their listeners. unbind then clears the target,
 * and a second call throws IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SalesOrderActivity_ViewBinding<T extends SalesOrderActivity> implements Unbinder {
  protected T target;

  private View view2131558408;

  private View view2131558421;

  public SalesOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rgSelectDelivery = finder.findRequiredViewAsType(source, R.id.rg_select_delivery, "field 'rgSelectDelivery'", RadioGroup.class);
    target.rbSalesApplication = finder.findRequiredViewAsType(source, R.id.rb_sales_application, "field 'rbSalesApplication'", RadioButton.class);
    target.rbViewProgress = finder.findRequiredViewAsType(source, R.id.rb_view_progress, "field 'rbViewProgress'", RadioButton.class);
    target.framelayoutOrderContent = finder.findRequiredViewAsType(source, R.id.framelayout_order_content, "field 'framelayoutOrderContent'", FrameLayout.class);
    // Both buttons are looked up only for click wiring, since the activity has no fields for them;
    // if either view is missing, the bind fails in findRequiredView.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "method 'onClick'");
    view2131558421 = view;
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

    target.rgSelectDelivery = null;
    target.rbSalesApplication = null;
    target.rbViewProgress = null;
    target.framelayoutOrderContent = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558421.setOnClickListener(null);
    view2131558421 = null;

    this.target = null;
  }
}
