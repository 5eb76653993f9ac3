/*
 * Links MessageCenterAdapter.ViewHolder to its binding: bind returns a new
 * MessageCenterAdapter$ViewHolder_ViewBinding that fills the holder's fields from the source.
 */
package com.calderen.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageCenterAdapter$ViewHolder_ViewBinder implements ViewBinder<MessageCenterAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageCenterAdapter.ViewHolder target, Object source) {
    return new MessageCenterAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
