/*
 * Binds nineteen views of SelectDeliveryNewActivity into its fields. Clicks on eight of them go to
 * its single onViewClicked method: the back button, both delivery radio buttons, both pay radio
 * buttons, the time and shop rows, and the confirm button. The constructor does all the binding at
 * once. unbind clears every field and listener and then the target, so a second unbind throws.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SelectDeliveryNewActivity_ViewBinding<T extends SelectDeliveryNewActivity> implements Unbinder {
  protected T target;

  /**
   * The eight clickable views are kept here only so unbind can clear their listeners.
   */
  private View view2131558408;

  private View view2131558891;

  private View view2131558892;

  private View view2131558895;

  private View view2131558896;

  private View view2131558898;

  private View view2131558900;

  private View view2131558412;

  public SelectDeliveryNewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once with findRequiredView and then cast, so the same object
    // fills the field and receives the listener. The description string names both, for the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131558408 = view;
    // Every listener passes the clicked view on, so onViewClicked has to tell the eight sources
    // apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one step and get no listener.
    target.tvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.rb_shop_delivery, "field 'rbShopDelivery' and method 'onViewClicked'");
    target.rbShopDelivery = finder.castView(view, R.id.rb_shop_delivery, "field 'rbShopDelivery'", RadioButton.class);
    view2131558891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_shop_pick_up, "field 'rbShopPickUp' and method 'onViewClicked'");
    target.rbShopPickUp = finder.castView(view, R.id.rb_shop_pick_up, "field 'rbShopPickUp'", RadioButton.class);
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay radio buttons use click listeners, which fire on every tap, even when the button is
    // already checked.
    view = finder.findRequiredView(source, R.id.on_line_selfpick_pay, "field 'onLineSelfpickPay' and method 'onViewClicked'");
    target.onLineSelfpickPay = finder.castView(view, R.id.on_line_selfpick_pay, "field 'onLineSelfpickPay'", RadioButton.class);
    view2131558895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_on_delivery_selfpick_pay, "field 'cashOnDeliverySelfpickPay' and method 'onViewClicked'");
    target.cashOnDeliverySelfpickPay = finder.castView(view, R.id.cash_on_delivery_selfpick_pay, "field 'cashOnDeliverySelfpickPay'", RadioButton.class);
    view2131558896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageConfirmorderMore = finder.findRequiredViewAsType(source, R.id.image_confirmorder_more, "field 'imageConfirmorderMore'", ImageView.class);
    target.tvTimeInfo = finder.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    // The choose-time and choose-shop rows are RelativeLayouts. Attaching the listener is what
    // makes them respond to taps.
    view = finder.findRequiredView(source, R.id.rl_choose_time, "field 'rlChooseTime' and method 'onViewClicked'");
    target.rlChooseTime = finder.castView(view, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
    view2131558898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseShop = finder.findRequiredViewAsType(source, R.id.tv_choose_shop, "field 'tvChooseShop'", TextView.class);
    target.imageChooseShopMore = finder.findRequiredViewAsType(source, R.id.image_choose_shop_more, "field 'imageChooseShopMore'", ImageView.class);
    target.tvShopInfo = finder.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tvShopInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_choose_shop, "field 'rlChooseShop' and method 'onViewClicked'");
    target.rlChooseShop = finder.castView(view, R.id.rl_choose_shop, "field 'rlChooseShop'", RelativeLayout.class);
    view2131558900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewContent = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'recyclerviewContent'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131558412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.selfPickLl = finder.findRequiredViewAsType(source, R.id.selfpick_layout_ll, "field 'selfPickLl'", LinearLayout.class);
    // The field names and ids differ here: rgDeliveryMethod is filled from the rg_select_delivery
    // id, and rgPayWay from rg_selfpick_pay_way.
    target.rgDeliveryMethod = finder.findRequiredViewAsType(source, R.id.rg_select_delivery, "field 'rgDeliveryMethod'", RadioGroup.class);
    target.rgPayWay = finder.findRequiredViewAsType(source, R.id.rg_selfpick_pay_way, "field 'rgPayWay'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is cleared only at the very end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds its views once unbinding is done.
    target.btnBack = null;
    target.tvMainTitle = null;
    target.rbShopDelivery = null;
    target.rbShopPickUp = null;
    target.onLineSelfpickPay = null;
    target.cashOnDeliverySelfpickPay = null;
    target.imageConfirmorderMore = null;
    target.tvTimeInfo = null;
    target.rlChooseTime = null;
    target.tvChooseShop = null;
    target.imageChooseShopMore = null;
    target.tvShopInfo = null;
    target.rlChooseShop = null;
    target.recyclerviewContent = null;
    target.btnConfirm = null;
    target.layoutRoot = null;
    target.selfPickLl = null;
    target.rgDeliveryMethod = null;
    target.rgPayWay = null;

    // Listeners are removed before the stored references are dropped, so the views stop calling
    // into the activity.
    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558891.setOnClickListener(null);
    view2131558891 = null;
    view2131558892.setOnClickListener(null);
    view2131558892 = null;
    view2131558895.setOnClickListener(null);
    view2131558895 = null;
    view2131558896.setOnClickListener(null);
    view2131558896 = null;
    view2131558898.setOnClickListener(null);
    view2131558898 = null;
    view2131558900.setOnClickListener(null);
    view2131558900 = null;
    view2131558412.setOnClickListener(null);
    view2131558412 = null;

    // Clearing target marks these bindings as released, which the guard at the top of this method
    // checks.
    this.target = null;
  }
}
