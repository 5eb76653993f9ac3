/*
 * Binds three views from the UserDealActivity layout into the target's fields and clears them
 * later. The constructor looks up each view by id and checks its type, failing if a view is
 * missing. unbind nulls those fields and the stored target, so it can run only once.
 */
package com.calderen.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class UserDealActivity_ViewBinding<T extends UserDealActivity> implements Unbinder {
  protected T target;

  public UserDealActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.imageLoad = finder.findRequiredViewAsType(source, R.id.image_load, "field 'imageLoad'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvMainTitle = null;
    target.imageLoad = null;

    this.target = null;
  }
}
