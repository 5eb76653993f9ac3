/*
 * Fills the view fields of a LocationGPSActivity from a view source through Finder; the required
 * lookups report the named field or method if a view is missing or of the wrong type. Four views
 * forward clicks to the target's onClick through debouncing listeners. Those four views are kept
 * so unbind can detach the listeners. unbind nulls every field it set, and the binding can be
 * cleared only once.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class LocationGPSActivity_ViewBinding<T extends LocationGPSActivity> implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners installed on these views.
   */
  private View searchLlView;

  private View positionIvView;

  private View btnBackView;

  private View btnTvRightView;

  public LocationGPSActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mapView = finder.findRequiredViewAsType(source, R.id.location_gps_mapView, "field 'mapView'", MapView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.location_gps_listView, "field 'mListView'", RecyclerView.class);
    target.mInputEd = finder.findRequiredViewAsType(source, R.id.location_gps_input_ed, "field 'mInputEd'", EditText.class);
    // Looked up as a plain View first because it is both a field and a click target; castView then
    // checks its type for the field.
    View view = finder.findRequiredView(source, R.id.location_gps_search_ll, "field 'mSearchLl' and method 'onClick'");
    target.mSearchLl = finder.castView(view, R.id.location_gps_search_ll, "field 'mSearchLl'", LinearLayout.class);
    searchLlView = view;
    // The debouncing listener drops a click that follows another too closely and passes the rest
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", PtrClassicFrameLayout.class);
    target.mResultListView = finder.findRequiredViewAsType(source, R.id.location_gps_result_listView, "field 'mResultListView'", RecyclerView.class);
    target.resultSwipe = finder.findRequiredViewAsType(source, R.id.result_swipe, "field 'resultSwipe'", PtrClassicFrameLayout.class);
    target.mContentLL = finder.findRequiredViewAsType(source, R.id.location_gps_content_ll, "field 'mContentLL'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.location_gps_position_iv, "field 'mPositionIv' and method 'onClick'");
    target.mPositionIv = finder.castView(view, R.id.location_gps_position_iv, "field 'mPositionIv'", ImageView.class);
    positionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and right buttons are only click targets, so no target field is set for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "method 'onClick'");
    btnTvRightView = view;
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
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.mListView = null;
    target.mInputEd = null;
    target.mSearchLl = null;
    target.swipe = null;
    target.mResultListView = null;
    target.resultSwipe = null;
    target.mContentLL = null;
    target.mPositionIv = null;

    // Each listener is detached before the view reference is dropped, so the views stop calling
    // into the activity.
    searchLlView.setOnClickListener(null);
    searchLlView = null;
    positionIvView.setOnClickListener(null);
    positionIvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTvRightView.setOnClickListener(null);
    btnTvRightView = null;

    this.target = null;
  }
}
