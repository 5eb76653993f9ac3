/*
 * Binds a ChatActivity by creating a ChatActivity_ViewBinding, which looks up the views and is
 * returned as the Unbinder.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return new ChatActivity_ViewBinding<>(target, finder, source);
  }
}
