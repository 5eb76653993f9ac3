/*
 * Binds the order-confirmation screen. The constructor pulls each required view out of a source
 * through a Butter Knife Finder and assigns it to an OrderConfirmActivity field. For six views it
 * also attaches a debouncing listener that forwards to the activity's single onClick(View). Four
 * of the clickable views are also activity fields, while btn_back and llyt_custom_coupon only get
 * a listener. Each clickable view is remembered in a private field so unbind can detach its
 * listener. unbind clears the 21 activity fields, removes the six listeners and nulls the target,
 * which makes any further unbind call throw.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on that null to refuse a repeated
   * call.
   */
  protected T target;

  /**
   * These six fields keep the clickable views reachable from unbind; the activity cannot see them.
   */
  private View view2131558778;

  private View view2131558779;

  private View view2131558419;

  private View view2131558790;

  private View view2131558408;

  private View view2131558793;

  public OrderConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fetched untyped and then cast to TextView, because the same view is both stored on the
    // activity and given a listener.
    view = finder.findRequiredView(source, R.id.tv_order_confirm_select_delivery, "field 'tvOrderConfirmSelectDelivery' and method 'onClick'");
    target.tvOrderConfirmSelectDelivery = finder.castView(view, R.id.tv_order_confirm_select_delivery, "field 'tvOrderConfirmSelectDelivery'", TextView.class);
    view2131558778 = view;
    // Each listener captures the constructor's final target parameter, not this.target. Clearing
    // the field alone would therefore not stop clicks reaching the activity, so unbind removes the
    // listener as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomNameMobile = finder.findRequiredViewAsType(source, R.id.tv_custom_name_mobile, "field 'tvCustomNameMobile'", TextView.class);
    target.tvCustomName = finder.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
    target.tvCustomPhone = finder.findRequiredViewAsType(source, R.id.tv_custom_phone, "field 'tvCustomPhone'", TextView.class);
    target.tvDeliverWay = finder.findRequiredViewAsType(source, R.id.tv_deliver_way, "field 'tvDeliverWay'", TextView.class);
    target.tvCustomAddress = finder.findRequiredViewAsType(source, R.id.tv_custom_address, "field 'tvCustomAddress'", TextView.class);
    // The field llytDeliverInfo holds the rlyt_deliver_info view and is typed RelativeLayout. The
    // cast fails if the layout declares a different view class for that id.
    view = finder.findRequiredView(source, R.id.rlyt_deliver_info, "field 'llytDeliverInfo' and method 'onClick'");
    target.llytDeliverInfo = finder.castView(view, R.id.rlyt_deliver_info, "field 'llytDeliverInfo'", RelativeLayout.class);
    view2131558779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flytProdDesc = finder.findRequiredViewAsType(source, R.id.flyt_prod_desc, "field 'flytProdDesc'", FrameLayout.class);
    target.tvCustomInvoiceTitle = finder.findRequiredViewAsType(source, R.id.tv_custom_invoice_title, "field 'tvCustomInvoiceTitle'", TextView.class);
    target.tvCustomCoupon = finder.findRequiredViewAsType(source, R.id.tv_custom_coupon, "field 'tvCustomCoupon'", TextView.class);
    target.tvOrderConfirmTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_order_confirm_total_price, "field 'tvOrderConfirmTotalPrice'", TextView.class);
    // btnSubmit is cast to TextView, not Button, so the layout's btn_submit only needs to be a
    // TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131558419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_invoice_info, "field 'rlytInvoiceInfo' and method 'onClick'");
    target.rlytInvoiceInfo = finder.castView(view, R.id.rlyt_invoice_info, "field 'rlytInvoiceInfo'", RelativeLayout.class);
    view2131558790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. It is used here for views that need no
    // listener.
    target.tvOrderConfirmProdAllPrice = finder.findRequiredViewAsType(source, R.id.tv_order_confirm_prod_all_price, "field 'tvOrderConfirmProdAllPrice'", TextView.class);
    target.tvOrderConfirmDeliveryPrice = finder.findRequiredViewAsType(source, R.id.tv_order_confirm_delivery_price, "field 'tvOrderConfirmDeliveryPrice'", TextView.class);
    target.tvOrderConfirmPromotionSub = finder.findRequiredViewAsType(source, R.id.tv_order_confirm_promotion_sub, "field 'tvOrderConfirmPromotionSub'", TextView.class);
    target.tvCustomPickTime = finder.findRequiredViewAsType(source, R.id.tv_custom_pick_time, "field 'tvCustomPickTime'", TextView.class);
    target.tvDeliverPayWay = finder.findRequiredViewAsType(source, R.id.tv_deliver_pay_way, "field 'tvDeliverPayWay'", TextView.class);
    target.tvOrderConfirmVouchersOffset = finder.findRequiredViewAsType(source, R.id.tv_order_confirm_vouchers_offset, "field 'tvOrderConfirmVouchersOffset'", TextView.class);
    target.rlOrderConfirmVouchersOffset = finder.findRequiredViewAsType(source, R.id.rl_order_confirm_vouchers_offset, "field 'rlOrderConfirmVouchersOffset'", RelativeLayout.class);
    target.rlCustomName = finder.findRequiredViewAsType(source, R.id.rl_custom_name, "field 'rlCustomName'", RelativeLayout.class);
    // btn_back and llyt_custom_coupon have no activity field, so only a listener is attached.
    // onClick receives the clicked view and must tell all six sources apart by it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_custom_coupon, "method 'onClick'");
    view2131558793 = view;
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
    // A second unbind finds target null and throws IllegalStateException rather than nulling
    // fields on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderConfirmSelectDelivery = null;
    target.tvCustomNameMobile = null;
    target.tvCustomName = null;
    target.tvCustomPhone = null;
    target.tvDeliverWay = null;
    target.tvCustomAddress = null;
    target.llytDeliverInfo = null;
    target.flytProdDesc = null;
    target.tvCustomInvoiceTitle = null;
    target.tvCustomCoupon = null;
    target.tvOrderConfirmTotalPrice = null;
    target.btnSubmit = null;
    target.rlytInvoiceInfo = null;
    target.tvOrderConfirmProdAllPrice = null;
    target.tvOrderConfirmDeliveryPrice = null;
    target.tvOrderConfirmPromotionSub = null;
    target.tvCustomPickTime = null;
    target.tvDeliverPayWay = null;
    target.tvOrderConfirmVouchersOffset = null;
    target.rlOrderConfirmVouchersOffset = null;
    target.rlCustomName = null;

    // Each stored clickable view is non-null here, because the constructor either set it or threw.
    // These calls therefore cannot meet null on a first unbind.
    view2131558778.setOnClickListener(null);
    view2131558778 = null;
    view2131558779.setOnClickListener(null);
    view2131558779 = null;
    view2131558419.setOnClickListener(null);
    view2131558419 = null;
    view2131558790.setOnClickListener(null);
    view2131558790 = null;
    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558793.setOnClickListener(null);
    view2131558793 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
