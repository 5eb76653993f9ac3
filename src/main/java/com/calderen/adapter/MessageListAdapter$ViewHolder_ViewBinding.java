/*
 * Fills a MessageListAdapter.ViewHolder's layout, detail text and date text from views found by
 * id, and nulls them on unbind.
 */
package com.calderen.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MessageListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id makes the matching find call fail with the quoted field name in its message.
    target.itemLayout = finder.findRequiredView(source, R.id.message_item_layout, "field 'itemLayout'");
    target.tvMessageDetail = finder.findRequiredViewAsType(source, R.id.message_detail, "field 'tvMessageDetail'", TextView.class);
    target.tvMessageDate = finder.findRequiredViewAsType(source, R.id.message_date, "field 'tvMessageDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLayout = null;
    target.tvMessageDetail = null;
    target.tvMessageDate = null;

    this.target = null;
  }
}
