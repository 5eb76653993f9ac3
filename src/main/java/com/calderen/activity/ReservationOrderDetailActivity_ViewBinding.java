/*
 * Connects ReservationOrderDetailActivity's view fields and click handler to a view hierarchy, and
 * later disconnects them. The constructor looks up each required view in source by id and assigns
 * it to the matching target field. It also wraps target.onClick in a debounced listener for the
 * contact-store text, the cancel text and the back button, keeping those three views so unbind can
 * remove their listeners. unbind clears every field and listener and then the target, so it works
 * once; a second call throws IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class ReservationOrderDetailActivity_ViewBinding<T extends ReservationOrderDetailActivity> implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the next two keep the clickable views (contact store, cancel, back) only so
   * unbind can clear their listeners.
   */
  private View view2131558868;

  private View view2131558874;

  private View view2131558408;

  public ReservationOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.orderStatus = finder.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderNo = finder.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.reservationStore = finder.findRequiredViewAsType(source, R.id.reservation_store, "field 'reservationStore'", TextView.class);
    // contact_store is both a field and a click target, so it is fetched as a plain View, cast for
    // the field, and then given the listener.
    view = finder.findRequiredView(source, R.id.contact_store, "field 'contactStore' and method 'onClick'");
    target.contactStore = finder.castView(view, R.id.contact_store, "field 'contactStore'", TextView.class);
    view2131558868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reservationAddress = finder.findRequiredViewAsType(source, R.id.reservation_address, "field 'reservationAddress'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPayType = finder.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
    target.phoneModel = finder.findRequiredViewAsType(source, R.id.phone_model, "field 'phoneModel'", TextView.class);
    target.reservationTimeToShop = finder.findRequiredViewAsType(source, R.id.reservation_time_to_shop, "field 'reservationTimeToShop'", TextView.class);
    target.experienceNumber = finder.findRequiredViewAsType(source, R.id.experience_number, "field 'experienceNumber'", TextView.class);
    target.phoneNumber = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    // cancel_appointment follows the same pattern as contact_store: cast into the field, kept for
    // unbind, and clicks forwarded to target.onClick.
    view = finder.findRequiredView(source, R.id.cancel_appointment, "field 'cancelAppointment' and method 'onClick'");
    target.cancelAppointment = finder.castView(view, R.id.cancel_appointment, "field 'cancelAppointment'", TextView.class);
    view2131558874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksDescription = finder.findRequiredViewAsType(source, R.id.remarks_description, "field 'remarksDescription'", TextView.class);
    target.cancelAppointmentRL = finder.findRequiredViewAsType(source, R.id.cancel_appointment_rl, "field 'cancelAppointmentRL'", RelativeLayout.class);
    // The activity has no btn_back field; this lookup only attaches click forwarding, and a
    // missing view fails the whole bind.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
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
    // The target is checked before any field is touched, so a second unbind fails fast instead of
    // calling methods on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderStatus = null;
    target.orderNo = null;
    target.reservationStore = null;
    target.contactStore = null;
    target.reservationAddress = null;
    target.orderTime = null;
    target.orderPayType = null;
    target.phoneModel = null;
    target.reservationTimeToShop = null;
    target.experienceNumber = null;
    target.phoneNumber = null;
    target.cancelAppointment = null;
    target.remarksDescription = null;
    target.cancelAppointmentRL = null;

    view2131558868.setOnClickListener(null);
    view2131558868 = null;
    view2131558874.setOnClickListener(null);
    view2131558874 = null;
    view2131558408.setOnClickListener(null);
    view2131558408 = null;

    this.target = null;
  }
}
