/*
 * Connects CodeRegisterActivity's view fields to its layout and routes clicks back to it. The
 * constructor looks up each id in the source through the Finder, assigns the typed view to the
 * target field, and for the four clickable views installs a debouncing listener that calls
 * target.onClick. It keeps those four views so unbind can remove their listeners, then clears
 * every field it set. unbind is meant to be called once; a second call throws.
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
import com.calderen.android.toc.lib.style.ui.CountButton;

/**
 * 验证码注册
 */
public class CodeRegisterActivity_ViewBinding<T extends CodeRegisterActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View yanzhengmaHintView;

  private View userDealView;

  private View jinruNextView;

  private View btnBackView;

  public CodeRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type fails at bind time with the quoted
    // field description.
    target.yangzhenmaPhone = finder.findRequiredViewAsType(source, R.id.yangzhenma_phone, "field 'yangzhenmaPhone'", ClearEditText.class);
    target.yanzhengmaCode = finder.findRequiredViewAsType(source, R.id.yanzhengma_code, "field 'yanzhengmaCode'", ClearEditText.class);
    View view;
    // The description names both the field and the onClick method, so a failure points at both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.yanzhengma_hint, "field 'yanzhengmaHint' and method 'onClick'");
    target.yanzhengmaHint = finder.castView(view, R.id.yanzhengma_hint, "field 'yanzhengmaHint'", CountButton.class);
    yanzhengmaHintView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_deal, "field 'userDeal' and method 'onClick'");
    target.userDeal = finder.castView(view, R.id.user_deal, "field 'userDeal'", TextView.class);
    userDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jinru_next, "field 'jinruNext' and method 'onClick'");
    target.jinruNext = finder.castView(view, R.id.jinru_next, "field 'jinruNext'", TextView.class);
    jinruNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yangzhenmaPhone = null;
    target.yanzhengmaCode = null;
    target.yanzhengmaHint = null;
    target.userDeal = null;
    target.jinruNext = null;
    target.btnBack = null;

    // Detaching the listeners drops their references to the activity held through the anonymous
    // classes.
    yanzhengmaHintView.setOnClickListener(null);
    yanzhengmaHintView = null;
    userDealView.setOnClickListener(null);
    userDealView = null;
    jinruNextView.setOnClickListener(null);
    jinruNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
