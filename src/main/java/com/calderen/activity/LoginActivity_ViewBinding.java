/*
 * Binds the six LoginActivity view fields to their layout ids and fails if any required view is
 * absent. The back, forgot-password, login and quick-register views get debouncing click listeners
 * that all call the activity's single onClick, which switches on the view id. Each of those four
 * views is also kept in a private field so unbind can detach its listener. unbind clears the
 * fields, the listeners and the target, and a second call throws.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the views that received listeners so that unbind can remove those
   * listeners.
   */
  private View view2131558408;

  private View view2131558750;

  private View view2131558751;

  private View view2131558752;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131558408 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields get no listener, so each is looked up and cast in a single step.
    target.passLoginPhone = finder.findRequiredViewAsType(source, R.id.pass_login_phone, "field 'passLoginPhone'", ClearEditText.class);
    target.passLogin = finder.findRequiredViewAsType(source, R.id.pass_login, "field 'passLogin'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onClick'");
    target.forgetPass = finder.castView(view, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    view2131558750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131558751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quickRegister, "field 'quickRegister' and method 'onClick'");
    target.quickRegister = finder.castView(view, R.id.quickRegister, "field 'quickRegister'", TextView.class);
    view2131558752 = view;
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
    // A null target marks an earlier unbind, and the exception reports the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.passLoginPhone = null;
    target.passLogin = null;
    target.forgetPass = null;
    target.login = null;
    target.quickRegister = null;

    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558750.setOnClickListener(null);
    view2131558750 = null;
    view2131558751.setOnClickListener(null);
    view2131558751 = null;
    view2131558752.setOnClickListener(null);
    view2131558752 = null;

    // The target is cleared last so that the null check above can detect a second unbind.
    this.target = null;
  }
}
