/*
 * Links MessageListAdapter.ViewHolder to its binding: bind returns a new
 * MessageListAdapter$ViewHolder_ViewBinding that fills the holder's fields from the source.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListAdapter$ViewHolder_ViewBinder implements ViewBinder<MessageListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageListAdapter.ViewHolder target, Object source) {
    return new MessageListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
