/*
 * Assigns SelectSpecialGuideActivity's three annotated view fields from the source, each found and
 * cast in one required lookup. unbind nulls them and clears the target. No listeners are set here,
 * because the activity attaches its own back button listener.
 */
package com.calderen.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class SelectSpecialGuideActivity_ViewBinding<T extends SelectSpecialGuideActivity> implements Unbinder {
  protected T target;

  public SelectSpecialGuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.selectSpecialList = finder.findRequiredViewAsType(source, R.id.select_special_list, "field 'selectSpecialList'", ListView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectSpecialList = null;
    target.tvOrgName = null;
    target.btn_back = null;

    this.target = null;
  }
}
