/*
 * Wires the twelve views of a DiscoveryCardListAdapter.ViewHolder. The constructor looks up each
 * id in the source view, casts it to ImageView, TextView or LinearLayout as given, and assigns it
 * to the holder field of the same name. unbind nulls the same twelve fields and then the target,
 * so the holder drops every view reference. The holder constructor calls this binding before it
 * attaches click listeners to couponClickReceive and couponGoHome, and those listeners depend on
 * these fields being set. The item layout must therefore contain all twelve ids with views of the
 * stated types.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class DiscoveryCardListAdapter$ViewHolder_ViewBinding<T extends DiscoveryCardListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DiscoveryCardListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing or wrongly typed view fails at that line and stops the
    // binding.
    target.couponIm = finder.findRequiredViewAsType(source, R.id.coupon_im, "field 'couponIm'", ImageView.class);
    target.couponName = finder.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.couponContext = finder.findRequiredViewAsType(source, R.id.coupon_context, "field 'couponContext'", TextView.class);
    target.couponContextLimit = finder.findRequiredViewAsType(source, R.id.coupon_context_limit, "field 'couponContextLimit'", TextView.class);
    target.couponTime = finder.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    target.couponCircle = finder.findRequiredViewAsType(source, R.id.coupon_circle, "field 'couponCircle'", ImageView.class);
    target.couponRobbedPercentage = finder.findRequiredViewAsType(source, R.id.coupon_robbed_percentage, "field 'couponRobbedPercentage'", TextView.class);
    target.couponClickReceive = finder.findRequiredViewAsType(source, R.id.coupon_click_receive, "field 'couponClickReceive'", ImageView.class);
    target.couponNotRabbedLL = finder.findRequiredViewAsType(source, R.id.coupon_not_rabbed_ll, "field 'couponNotRabbedLL'", LinearLayout.class);
    target.couponRabbedLL = finder.findRequiredViewAsType(source, R.id.coupon_rabbed_ll, "field 'couponRabbedLL'", LinearLayout.class);
    target.cardRootLL = finder.findRequiredViewAsType(source, R.id.card_root_ll, "field 'cardRootLL'", LinearLayout.class);
    target.couponGoHome = finder.findRequiredViewAsType(source, R.id.coupon_go_home, "field 'couponGoHome'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field that was bound is set back to null in the same order.
    target.couponIm = null;
    target.couponName = null;
    target.couponContext = null;
    target.couponContextLimit = null;
    target.couponTime = null;
    target.couponCircle = null;
    target.couponRobbedPercentage = null;
    target.couponClickReceive = null;
    target.couponNotRabbedLL = null;
    target.couponRabbedLL = null;
    target.cardRootLL = null;
    target.couponGoHome = null;

    this.target = null;
  }
}
