/*
 * Assigns a PosiViewHolder's name text, description text and icon from views found by id in the
 * source, and clears them again on unbind.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class LocationGPSAdapter$PosiViewHolder_ViewBinding<T extends LocationGPSAdapter.PosiViewHolder> implements Unbinder {
  protected T target;

  public LocationGPSAdapter$PosiViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.location_item_name_tv, "field 'mNameTv'", TextView.class);
    target.mDescTv = finder.findRequiredViewAsType(source, R.id.location_item_desc_tv, "field 'mDescTv'", TextView.class);
    target.mIconIv = finder.findRequiredViewAsType(source, R.id.location_item_icon_iv, "field 'mIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mDescTv = null;
    target.mIconIv = null;

    this.target = null;
  }
}
