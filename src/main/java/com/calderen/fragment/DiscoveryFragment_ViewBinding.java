/*
 * Fills DiscoveryFragment's web view and badge fields from the inflated layout as required views.
 * It wires the message-center button through a DebouncingOnClickListener to goToMsgCenter. The
 * button is kept so that unbind can remove that listener; unbind clears both fields and fails on a
 * second call.
 */
package com.calderen.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.view.XFQWebView;

public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
  protected T target;

  private View goToMsgCenterView;

  public DiscoveryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.web = finder.findRequiredViewAsType(source, R.id.webView, "field 'web'", XFQWebView.class);
    target.tvMsgNum = finder.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    // This button has no field on the target; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.btn_goto_msg_center, "method 'goToMsgCenter'");
    goToMsgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMsgCenter();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web = null;
    target.tvMsgNum = null;

    goToMsgCenterView.setOnClickListener(null);
    goToMsgCenterView = null;

    this.target = null;
  }
}
