/*
 * Binds three views of UserSetNickActivity into its fields and routes clicks on three views to
 * target.clear or target.save, with goBack serving as both a field and a click source. unbind
 * nulls the fields, detaches the listeners from the saved views and clears target, so a second
 * unbind throws.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of UserSetNickActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class UserSetNickActivity_ViewBinding<T extends UserSetNickActivity> implements Unbinder {
  protected T target;

  private View viewGoBack;

  private View viewSave;

  private View viewClearText;

  public UserSetNickActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // goBack is looked up once as a plain View, then cast to TextView for the field; the uncast
    // reference is the one kept for removing the listener in unbind.
    view = finder.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'clear'");
    target.goBack = finder.castView(view, R.id.goBack, "field 'goBack'", TextView.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    // clearText also calls clear, so clear is reached from this view or from goBack and is passed
    // whichever was clicked.
    view = finder.findRequiredView(source, R.id.clearText, "method 'clear'");
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goBack = null;
    target.title = null;
    target.nickName = null;

    // Listeners go before the references, since the views would otherwise keep calling into the
    // activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewClearText.setOnClickListener(null);
    viewClearText = null;

    this.target = null;
  }
}
