/*
 * Looks up the RecyclerView, pull frame and back button of MessageListActivity by id, stores the
 * first two in the activity's fields, and routes back-button clicks to its onClick. unbind
 * reverses all of this and may run only once.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  public MessageListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at bind time if the view is missing or of another type, instead of
    // leaving a null field.
    target.messageList = finder.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
    target.ptrFrame = finder.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession before
    // forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageList = null;
    target.ptrFrame = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
