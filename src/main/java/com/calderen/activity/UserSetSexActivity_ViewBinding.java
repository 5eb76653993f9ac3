/*
 * Connects UserSetSexActivity to its layout. The constructor stores the two marker views in the
 * target's fields. It then attaches debounced click listeners: goBack on the back view, setSex on
 * the man and woman views, and save on the save view. It holds each clicked view so that unbind
 * can detach the listeners before it clears the fields and the target.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class UserSetSexActivity_ViewBinding<T extends UserSetSexActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are held only so that unbind can remove their listeners.
   */
  private View view2131558954;

  private View view2131558915;

  private View view2131558917;

  private View view2131559520;

  public UserSetSexActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.chooseMan = finder.findRequiredViewAsType(source, R.id.chooseMan, "field 'chooseMan'", TextView.class);
    target.chooseWoman = finder.findRequiredViewAsType(source, R.id.chooseWoman, "field 'chooseWoman'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.goBack, "method 'goBack'");
    view2131558954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // The man and woman views both call setSex, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.man, "method 'setSex'");
    view2131558915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.woman, "method 'setSex'");
    view2131558917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view2131559520 = view;
    // Debouncing ignores a tap that comes while another is pending, so a quick double tap sends
    // one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseMan = null;
    target.chooseWoman = null;

    // Removing each listener stops later taps from reaching the activity once its fields are null.
    view2131558954.setOnClickListener(null);
    view2131558954 = null;
    view2131558915.setOnClickListener(null);
    view2131558915 = null;
    view2131558917.setOnClickListener(null);
    view2131558917 = null;
    view2131559520.setOnClickListener(null);
    view2131559520 = null;

    this.target = null;
  }
}
