/*
 * Fills a MessageCenterAdapter.ViewHolder from views found by id in the source and nulls them on
 * unbind, which may be called only once.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class MessageCenterAdapter$ViewHolder_ViewBinding<T extends MessageCenterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MessageCenterAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // itemLayout and imgCorner are taken as plain Views, so no type check is made for them; the
    // image and title are checked against ImageView and TextView.
    target.itemLayout = finder.findRequiredView(source, R.id.message_item_layout, "field 'itemLayout'");
    target.imgMessage = finder.findRequiredViewAsType(source, R.id.message_img, "field 'imgMessage'", ImageView.class);
    target.imgCorner = finder.findRequiredView(source, R.id.message_corner, "field 'imgCorner'");
    target.tvMessageTitle = finder.findRequiredViewAsType(source, R.id.message_title, "field 'tvMessageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLayout = null;
    target.imgMessage = null;
    target.imgCorner = null;
    target.tvMessageTitle = null;

    this.target = null;
  }
}
