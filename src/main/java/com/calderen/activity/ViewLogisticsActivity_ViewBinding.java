/*
 * Assigns ViewLogisticsActivity's five bound view fields by id and expected type. It binds no
 * click listeners; the back button is wired by hand in initView. unbind nulls the fields and then
 * the target, so a second call throws IllegalStateException.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class ViewLogisticsActivity_ViewBinding<T extends ViewLogisticsActivity> implements Unbinder {
  protected T target;

  public ViewLogisticsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.deliveryMethod = finder.findRequiredViewAsType(source, R.id.delivery_method, "field 'deliveryMethod'", TextView.class);
    target.singleNumber = finder.findRequiredViewAsType(source, R.id.single_number, "field 'singleNumber'", TextView.class);
    target.tvPeopleOrNumber = finder.findRequiredViewAsType(source, R.id.tv_people_or_number, "field 'tvPeopleOrNumber'", TextView.class);
    target.logisticsRecyclerView = finder.findRequiredViewAsType(source, R.id.logistics_recyclerView, "field 'logisticsRecyclerView'", RecyclerView.class);
    target.butBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'butBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deliveryMethod = null;
    target.singleNumber = null;
    target.tvPeopleOrNumber = null;
    target.logisticsRecyclerView = null;
    target.butBack = null;

    // Cleared last, so any later unbind call reaches the exception check above.
    this.target = null;
  }
}
