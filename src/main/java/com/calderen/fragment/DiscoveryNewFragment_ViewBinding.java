/*
 * Fills DiscoveryNewFragment's four view fields by id when constructed and clears them again in
 * unbind.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DiscoveryNewFragment_ViewBinding<T extends DiscoveryNewFragment> implements Unbinder {
  protected T target;

  public DiscoveryNewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvMsgNum = finder.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.rlytMsgCenter = finder.findRequiredViewAsType(source, R.id.rlyt_msg_center, "field 'rlytMsgCenter'", RelativeLayout.class);
    target.cardRecyclerview = finder.findRequiredViewAsType(source, R.id.card_recyclerview, "field 'cardRecyclerview'", RecyclerView.class);
    target.cardSwipe = finder.findRequiredViewAsType(source, R.id.card_swipe, "field 'cardSwipe'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvMsgNum = null;
    target.rlytMsgCenter = null;
    target.cardRecyclerview = null;
    target.cardSwipe = null;
    this.target = null;
  }
}
