/*
 * Connects UserSetBirthdayActivity to its layout. The constructor fills the title and birthday
 * fields and attaches debounced click listeners that call chooseDate, save and goBack. It keeps
 * each clicked view so unbind can remove its listener, then clears the fields and the target.
 */
package com.calderen.activity;

import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class UserSetBirthdayActivity_ViewBinding<T extends UserSetBirthdayActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is held here only so unbind can detach its listener.
   */
  private View view2131558908;

  private View view2131559520;

  private View view2131558954;

  public UserSetBirthdayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This id is resolved through the imported design-library R class, while the other ids use the
    // app's own R.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One view serves as the birthday field and as the click source that opens the date picker.
    view = finder.findRequiredView(source, com.calderen.android.app.R.id.birthday, "field 'birthday' and method 'chooseDate'");
    target.birthday = finder.castView(view, com.calderen.android.app.R.id.birthday, "field 'birthday'", TextView.class);
    view2131558908 = view;
    // DebouncingOnClickListener ignores a click that comes while a previous one is still pending,
    // so one tap runs chooseDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDate(p0);
      }
    });
    view = finder.findRequiredView(source, com.calderen.android.app.R.id.save, "method 'save'");
    view2131559520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    view = finder.findRequiredView(source, com.calderen.android.app.R.id.goBack, "method 'goBack'");
    view2131558954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.birthday = null;

    // Detaching the listeners stops later clicks from calling into the activity after unbinding.
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131559520.setOnClickListener(null);
    view2131559520 = null;
    view2131558954.setOnClickListener(null);
    view2131558954 = null;

    this.target = null;
  }
}
