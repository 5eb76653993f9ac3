/*
 * Binds BookingSuccActivity's ten views from the source, wires the order-state text to the
 * activity's onClick, and undoes both on unbind. The constructor stores the target and keeps the
 * clickable view in its own field, because unbind must still reach that view to remove the
 * listener after it nulls the target's fields. Each lookup fails, quoting the field description,
 * when the id is missing or the view is of another type.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class BookingSuccActivity_ViewBinding<T extends BookingSuccActivity> implements Unbinder {
  protected T target;

  private View viewTvCheckOrderState;

  public BookingSuccActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnTvRight = finder.findRequiredViewAsType(source, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
    target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    target.tvBookingPhone = finder.findRequiredViewAsType(source, R.id.tv_booking_phone, "field 'tvBookingPhone'", TextView.class);
    target.tvBookingShop = finder.findRequiredViewAsType(source, R.id.tv_booking_shop, "field 'tvBookingShop'", TextView.class);
    target.tvBookingDate = finder.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tvBookingDate'", TextView.class);
    // Found first as a plain View so the same object serves both the field cast and the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_check_order_state, "field 'tvCheckOrderState' and method 'onClick'");
    target.tvCheckOrderState = finder.castView(view, R.id.tv_check_order_state, "field 'tvCheckOrderState'", TextView.class);
    viewTvCheckOrderState = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // opens the order page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.btnTvRight = null;
    target.ivProdIcon = null;
    target.tvProdName = null;
    target.tvProdDesc = null;
    target.tvProdPrice = null;
    target.tvBookingPhone = null;
    target.tvBookingShop = null;
    target.tvBookingDate = null;
    target.tvCheckOrderState = null;

    // Removing the listener drops the anonymous listener's captured reference to the target.
    viewTvCheckOrderState.setOnClickListener(null);
    viewTvCheckOrderState = null;

    this.target = null;
  }
}
