/*
 * Binds the order-detail screen. The constructor looks up 42 views in a source through a Butter
 * Knife Finder and stores each one in an OrderDetailActivity field. It then attaches one
 * debouncing click listener, on btn_back, that forwards to the activity's onClick(View). Section
 * containers and some buttons are stored as plain View, and the rest are cast to TextView,
 * ImageView, LinearLayout or RecyclerView. unbind must run only once: it nulls all those fields,
 * detaches the back listener and drops the target.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind, and its null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * The only view with a listener. It is kept so unbind can detach the btn_back listener, since
   * btn_back has no activity field.
   */
  private View view2131558408;

  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView hands back an uncast View, so these fields are typed View or a supertype
    // and need a cast for anything beyond View methods.
    target.layoutPickupCode = finder.findRequiredView(source, R.id.order_pickup_code_layout, "field 'layoutPickupCode'");
    target.layoutReceive = finder.findRequiredView(source, R.id.receive_layout, "field 'layoutReceive'");
    target.layoutPickup = finder.findRequiredView(source, R.id.pickup_layout, "field 'layoutPickup'");
    target.layoutGoods = finder.findRequiredView(source, R.id.goods_layout, "field 'layoutGoods'");
    target.layoutOrderMessage = finder.findRequiredView(source, R.id.order_message_layout, "field 'layoutOrderMessage'");
    target.layoutInvoice = finder.findRequiredView(source, R.id.invoice_layout, "field 'layoutInvoice'");
    target.layoutPrice = finder.findRequiredView(source, R.id.price_layout, "field 'layoutPrice'");
    target.layoutContact = finder.findRequiredView(source, R.id.contact_layout, "field 'layoutContact'");
    target.layoutFunction = finder.findRequiredView(source, R.id.function_layout, "field 'layoutFunction'");
    // findRequiredViewAsType finds and casts in one step. A view of the wrong class in the layout
    // makes the lookup fail rather than being stored.
    target.imgPickupCode = finder.findRequiredViewAsType(source, R.id.order_pickup_code_img, "field 'imgPickupCode'", ImageView.class);
    target.tvPickupCode = finder.findRequiredViewAsType(source, R.id.order_pickup_code_text, "field 'tvPickupCode'", TextView.class);
    target.tvReceiveUser = finder.findRequiredViewAsType(source, R.id.receive_user, "field 'tvReceiveUser'", TextView.class);
    target.tvReceiveAddress = finder.findRequiredViewAsType(source, R.id.receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPickupInfo = finder.findRequiredViewAsType(source, R.id.pickup_info, "field 'tvPickupInfo'", TextView.class);
    target.tvPickupAddress = finder.findRequiredViewAsType(source, R.id.pickup_address, "field 'tvPickupAddress'", TextView.class);
    target.tvOrderPayType = finder.findRequiredViewAsType(source, R.id.order_pay_type, "field 'tvOrderPayType'", TextView.class);
    // goods_list is cast to the support-library RecyclerView, so the layout must use that class or
    // the cast fails.
    target.rvGoodsList = finder.findRequiredViewAsType(source, R.id.goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderSalesman = finder.findRequiredViewAsType(source, R.id.order_salesman, "field 'tvOrderSalesman'", TextView.class);
    target.tvOrderPayModel = finder.findRequiredViewAsType(source, R.id.order_pay_model, "field 'tvOrderPayModel'", TextView.class);
    target.tvOrderPayTime = finder.findRequiredViewAsType(source, R.id.order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    // order_pay_no_desc is kept as a plain View, unlike the TextViews around it.
    target.viewOrderPayNoDesc = finder.findRequiredView(source, R.id.order_pay_no_desc, "field 'viewOrderPayNoDesc'");
    target.tvOrderPayNo = finder.findRequiredViewAsType(source, R.id.order_pay_no, "field 'tvOrderPayNo'", TextView.class);
    target.btnMessagePaste = finder.findRequiredView(source, R.id.order_message_paste, "field 'btnMessagePaste'");
    target.tvInvoiceName = finder.findRequiredViewAsType(source, R.id.invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvOriginalPrice = finder.findRequiredViewAsType(source, R.id.order_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvExpressPrice = finder.findRequiredViewAsType(source, R.id.order_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.order_total_price, "field 'tvTotalPrice'", TextView.class);
    // btn_contact_salesman and btn_call_phone are stored but get no listener here, so this binding
    // delivers none of their clicks.
    target.btnContactSalesman = finder.findRequiredView(source, R.id.btn_contact_salesman, "field 'btnContactSalesman'");
    target.btnCallPhone = finder.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone'");
    target.layoutUnpayClose = finder.findRequiredView(source, R.id.order_unpay_close_layout, "field 'layoutUnpayClose'");
    target.tvUnpayClose = finder.findRequiredViewAsType(source, R.id.order_unpay_close, "field 'tvUnpayClose'", TextView.class);
    target.orderVouchers = finder.findRequiredViewAsType(source, R.id.order_vouchers, "field 'orderVouchers'", TextView.class);
    target.llOrderVouchers = finder.findRequiredViewAsType(source, R.id.ll_order_vouchers, "field 'llOrderVouchers'", LinearLayout.class);
    target.llOrderPayType = finder.findRequiredViewAsType(source, R.id.ll_order_pay_type, "field 'llOrderPayType'", LinearLayout.class);
    target.llOrderPayModel = finder.findRequiredViewAsType(source, R.id.ll_order_pay_model, "field 'llOrderPayModel'", LinearLayout.class);
    target.llOrderPayTime = finder.findRequiredViewAsType(source, R.id.ll_order_pay_time, "field 'llOrderPayTime'", LinearLayout.class);
    target.btnLeft = finder.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = finder.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'rootLayout'", LinearLayout.class);
    // btn_back is fetched only to attach the listener. Repeat taps are dropped by
    // DebouncingOnClickListener before they reach onClick.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter target, so it would still reach the activity
        // after unbind if the listener were left attached.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading this.target into a local first lets the check and the clearing use the same
    // reference. A repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the activity drop its references to the view tree. Activity code
    // that reads them after unbind sees null.
    target.layoutPickupCode = null;
    target.layoutReceive = null;
    target.layoutPickup = null;
    target.layoutGoods = null;
    target.layoutOrderMessage = null;
    target.layoutInvoice = null;
    target.layoutPrice = null;
    target.layoutContact = null;
    target.layoutFunction = null;
    target.imgPickupCode = null;
    target.tvPickupCode = null;
    target.tvReceiveUser = null;
    target.tvReceiveAddress = null;
    target.tvOrderStatus = null;
    target.tvPickupInfo = null;
    target.tvPickupAddress = null;
    target.tvOrderPayType = null;
    target.rvGoodsList = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderSalesman = null;
    target.tvOrderPayModel = null;
    target.tvOrderPayTime = null;
    target.viewOrderPayNoDesc = null;
    target.tvOrderPayNo = null;
    target.btnMessagePaste = null;
    target.tvInvoiceName = null;
    target.tvOriginalPrice = null;
    target.tvExpressPrice = null;
    target.tvTotalPrice = null;
    target.btnContactSalesman = null;
    target.btnCallPhone = null;
    target.layoutUnpayClose = null;
    target.tvUnpayClose = null;
    target.orderVouchers = null;
    target.llOrderVouchers = null;
    target.llOrderPayType = null;
    target.llOrderPayModel = null;
    target.llOrderPayTime = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.rootLayout = null;

    // The listener is removed explicitly, because nulling the fields does not detach it from the
    // view.
    view2131558408.setOnClickListener(null);
    view2131558408 = null;

    // Set last so the guard above rejects any later unbind.
    this.target = null;
  }
}
