/*
 * Connects PasswordResetActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and installs DebouncingOnClickListeners that forward to
 * target.onClick; unbind undoes all of this. The binding keeps its own references to the three
 * clickable views so unbind can remove their listeners, because the back button has no field on
 * the activity. unbind may run only once.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;
import com.calderen.android.toc.lib.style.ui.CountButton;

public class PasswordResetActivity_ViewBinding<T extends PasswordResetActivity> implements Unbinder {
  protected T target;

  private View btnResetPassView;

  private View btnCodeHintView;

  private View btnBackView;

  public PasswordResetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type.
    target.clEditPhone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'clEditPhone'", ClearEditText.class);
    target.clEditPass = finder.findRequiredViewAsType(source, R.id.login_pass, "field 'clEditPass'", ClearEditText.class);
    target.clEditConfirmPass = finder.findRequiredViewAsType(source, R.id.login_confirm_pass, "field 'clEditConfirmPass'", ClearEditText.class);
    target.clEditCode = finder.findRequiredViewAsType(source, R.id.login_code, "field 'clEditCode'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_reset_pass, "field 'btnResetPass' and method 'onClick'");
    target.btnResetPass = finder.castView(view, R.id.btn_reset_pass, "field 'btnResetPass'", TextView.class);
    btnResetPassView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_hint, "field 'btnCodeHint' and method 'onClick'");
    target.btnCodeHint = finder.castView(view, R.id.code_hint, "field 'btnCodeHint'", CountButton.class);
    btnCodeHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back is bound only for its click, so it gets no field on the activity.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clEditPhone = null;
    target.clEditPass = null;
    target.clEditConfirmPass = null;
    target.clEditCode = null;
    target.btnResetPass = null;
    target.btnCodeHint = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // classes that forward to target.
    btnResetPassView.setOnClickListener(null);
    btnResetPassView = null;
    btnCodeHintView.setOnClickListener(null);
    btnCodeHintView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Clearing target last makes any later unbind call throw at the null check above.
    this.target = null;
  }
}
