/*
 * Connects a ReservationFilmActicity to its inflated views. The constructor looks up each required
 * view by id and casts it into the activity's field. For the six clickable views it also installs
 * a listener that forwards to the activity's onClick. Those six views are kept here so unbind can
 * detach their listeners; unbind then clears every field and the target, and a second unbind
 * throws.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class ReservationFilmActicity_ViewBinding<T extends ReservationFilmActicity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the other five
   * View fields.
   */
  private View btnBackView;

  private View selectStoreView;

  private View reservationTimeDataView;

  private View reservationTimeNoonView;

  private View submitReservationView;

  private View btnShareView;

  /**
   * Every lookup is required: a missing id or a view of another type makes the finder throw, and
   * the quoted text names the field and method for that error.
   */
  public ReservationFilmActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is found once into view, cast into its field, and reused for its listener.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no reference here.
    target.tvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.select_store, "field 'selectStore' and method 'onClick'");
    target.selectStore = finder.castView(view, R.id.select_store, "field 'selectStore'", TextView.class);
    selectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneModel = finder.findRequiredViewAsType(source, R.id.tv_phone_model, "field 'tvPhoneModel'", EditText.class);
    target.phoneNumber = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.reservation_time_data, "field 'reservationTimeData' and method 'onClick'");
    target.reservationTimeData = finder.castView(view, R.id.reservation_time_data, "field 'reservationTimeData'", TextView.class);
    reservationTimeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reservation_time_noon, "field 'reservationTimeNoon' and method 'onClick'");
    target.reservationTimeNoon = finder.castView(view, R.id.reservation_time_noon, "field 'reservationTimeNoon'", TextView.class);
    reservationTimeNoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksDescription = finder.findRequiredViewAsType(source, R.id.remarks_description, "field 'remarksDescription'", EditText.class);
    view = finder.findRequiredView(source, R.id.submit_reservation, "field 'submitReservation' and method 'onClick'");
    target.submitReservation = finder.castView(view, R.id.submit_reservation, "field 'submitReservation'", TextView.class);
    submitReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reservationFilmLl = finder.findRequiredViewAsType(source, R.id.reservation_film_ll, "field 'reservationFilmLl'", LinearLayout.class);
    target.showShopInfoLL = finder.findRequiredViewAsType(source, R.id.show_shop_info_ll, "field 'showShopInfoLL'", LinearLayout.class);
    target.shopAddress = finder.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.shopPhone = finder.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", TextView.class);
    target.shopTime = finder.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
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

    target.btnBack = null;
    target.tvMainTitle = null;
    target.selectStore = null;
    target.tvPhoneModel = null;
    target.phoneNumber = null;
    target.reservationTimeData = null;
    target.reservationTimeNoon = null;
    target.remarksDescription = null;
    target.submitReservation = null;
    target.reservationFilmLl = null;
    target.showShopInfoLL = null;
    target.shopAddress = null;
    target.shopPhone = null;
    target.shopTime = null;
    target.btnShare = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    selectStoreView.setOnClickListener(null);
    selectStoreView = null;
    reservationTimeDataView.setOnClickListener(null);
    reservationTimeDataView = null;
    reservationTimeNoonView.setOnClickListener(null);
    reservationTimeNoonView = null;
    submitReservationView.setOnClickListener(null);
    submitReservationView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;

    // Cleared last, so the null check above fails on any later call.
    this.target = null;
  }
}
