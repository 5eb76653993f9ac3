/*
 * Creates the view binding for MessageListActivity; the returned Unbinder is what later clears
 * those bindings.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListActivity_ViewBinder implements ViewBinder<MessageListActivity> {
  @Override public Unbinder bind(Finder finder, MessageListActivity target, Object source) {
    return new MessageListActivity_ViewBinding<>(target, finder, source);
  }
}
