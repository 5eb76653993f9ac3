/*
 * Binds MyReservationActivity's title, back button, status radio group, recycler and pull frame to
 * the activity's fields by id, and routes back-button clicks to its onClick. unbind nulls every
 * bound field and removes the click listener; it may be called only once, because a second call
 * throws.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyReservationActivity_ViewBinding<T extends MyReservationActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  public MyReservationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button is looked up once and used twice: it is cast to ImageView for the btnBack
    // field and given the click listener.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's field has been cleared.
    btnBackView = view;
    // The debouncing listener drops quick repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.rgSelectOrderStatue = finder.findRequiredViewAsType(source, R.id.rg_select_order_statue, "field 'rgSelectOrderStatue'", RadioGroup.class);
    target.myReservateRecycler = finder.findRequiredViewAsType(source, R.id.my_reservate_recycler, "field 'myReservateRecycler'", RecyclerView.class);
    target.myReservateSwipe = finder.findRequiredViewAsType(source, R.id.my_reservate_swipe, "field 'myReservateSwipe'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvMainTitle = null;
    target.rgSelectOrderStatue = null;
    target.myReservateRecycler = null;
    target.myReservateSwipe = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Clearing target last is what makes a repeated unbind fail at the guard above.
    this.target = null;
  }
}
