/*
 * Binds MessageCenterActivity's annotated views by returning a MessageCenterActivity_ViewBinding
 * for the target, finder and source, whose Unbinder releases them.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageCenterActivity_ViewBinder implements ViewBinder<MessageCenterActivity> {
    @Override
    public Unbinder bind(Finder finder, final MessageCenterActivity target, Object source) {
      return new MessageCenterActivity_ViewBinding<>(target, finder, source);
    }
  }
