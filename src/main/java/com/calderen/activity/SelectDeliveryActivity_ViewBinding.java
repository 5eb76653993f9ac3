/*
 * Fills SelectDeliveryActivity's radio group, two radio buttons and content frame into its fields,
 * and routes clicks on the back and right title buttons to its onClick. unbind reverses all of
 * this.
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

public class SelectDeliveryActivity_ViewBinding<T extends SelectDeliveryActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can remove their listeners. The other views are
   * reached only through the target's fields.
   */
  private View view2131558408;

  private View view2131558421;

  public SelectDeliveryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rgSelectDelivery = finder.findRequiredViewAsType(source, R.id.rg_select_delivery, "field 'rgSelectDelivery'", RadioGroup.class);
    target.rbShopDelivery = finder.findRequiredViewAsType(source, R.id.rb_shop_delivery, "field 'rbShopDelivery'", RadioButton.class);
    target.rbShopPickUp = finder.findRequiredViewAsType(source, R.id.rb_shop_pick_up, "field 'rbShopPickUp'", RadioButton.class);
    target.framelayoutContent = finder.findRequiredViewAsType(source, R.id.framelayout_content, "field 'framelayoutContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // then passes the view to the activity.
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
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgSelectDelivery = null;
    target.rbShopDelivery = null;
    target.rbShopPickUp = null;
    target.framelayoutContent = null;

    // Detaching the listeners frees the anonymous classes that hold the activity.
    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558421.setOnClickListener(null);
    view2131558421 = null;

    this.target = null;
  }
}
