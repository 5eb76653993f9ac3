/*
 * Looks up the map, the name and address text views and the back icon for a
 * LocationGPSShowActivity by id, and fails if any required view is absent. Taps on the back icon
 * go to the activity's onClick through a debouncing listener. unbind reverses the constructor: it
 * clears the four fields, detaches that listener and drops the target, and a second call throws.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.calderen.android.app.R;

public class LocationGPSShowActivity_ViewBinding<T extends LocationGPSShowActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can remove the click listener set on it.
   */
  private View view2131558743;

  public LocationGPSShowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mapView = finder.findRequiredViewAsType(source, R.id.location_gps_show_mapView, "field 'mapView'", MapView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.location_gps_show_name_tv, "field 'mNameTv'", TextView.class);
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.location_gps_show_address_tv, "field 'mAddressTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.location_gps_show_back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = finder.castView(view, R.id.location_gps_show_back_iv, "field 'mBackIv'", ImageView.class);
    view2131558743 = view;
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
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.mNameTv = null;
    target.mAddressTv = null;
    target.mBackIv = null;

    view2131558743.setOnClickListener(null);
    view2131558743 = null;

    this.target = null;
  }
}
