/*
 * Connects XiuGaiPassActivity's annotated fields and click handler to the views found in source,
 * and undoes that on unbind. The constructor assigns the three password fields and the submit
 * button, then attaches listeners to the submit and back buttons that forward to target.onClick.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;

public class XiuGaiPassActivity_ViewBinding<T extends XiuGaiPassActivity> implements Unbinder {
  protected T target;

  /**
   * Button references kept only so unbind can remove their listeners; the back button has no field
   * of its own on the target.
   */
  private View btnXiugaiPassView;

  private View btnBackView;

  public XiuGaiPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.oldPass = finder.findRequiredViewAsType(source, R.id.old_pass, "field 'oldPass'", ClearEditText.class);
    target.newPass = finder.findRequiredViewAsType(source, R.id.new_pass, "field 'newPass'", ClearEditText.class);
    target.newConfirmPass = finder.findRequiredViewAsType(source, R.id.new_confirm_pass, "field 'newConfirmPass'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_xiugai_pass, "field 'btnXiugaiPass' and method 'onClick'");
    target.btnXiugaiPass = finder.castView(view, R.id.btn_xiugai_pass, "field 'btnXiugaiPass'", TextView.class);
    btnXiugaiPassView = view;
    // DebouncingOnClickListener drops a click that follows another too closely before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // target is nulled last, so a second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPass = null;
    target.newPass = null;
    target.newConfirmPass = null;
    target.btnXiugaiPass = null;

    btnXiugaiPassView.setOnClickListener(null);
    btnXiugaiPassView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
