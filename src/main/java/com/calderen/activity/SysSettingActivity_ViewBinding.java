/*
 * Binds four display views of SysSettingActivity into its fields and gives five clickable views
 * debounced listeners that all call target.goBack with the clicked view. The constructor keeps
 * each clicked view in a private field, because unbind needs those references to detach the
 * listeners, while the activity's own fields are simply nulled. unbind can run once; after it
 * clears target, a second call throws.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of SysSettingActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class SysSettingActivity_ViewBinding<T extends SysSettingActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; the null check there relies on this to reject a repeated unbind.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener; the activity keeps no field for this view.
   */
  private View viewBtnBack;

  private View viewXiugaiPwd;

  private View viewClearCache;

  private View viewFlytSettingAbout;

  private View viewFlytSettingAdvice;

  public SysSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cache = finder.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'cache'", TextView.class);
    target.version = finder.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'version'", TextView.class);
    target.isNew = finder.findRequiredViewAsType(source, R.id.tv_setting_has_new, "field 'isNew'", TextView.class);
    target.msgNotifySwitch = finder.findRequiredViewAsType(source, R.id.sv_setting_push_switch, "field 'msgNotifySwitch'", Switch.class);
    // The description string ends up in the exception message if this id cannot be found in
    // source.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    viewBtnBack = view;
    // The listener captures the constructor's final target parameter, not this.target, so it
    // reaches the activity without reading the binding's field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xiugai_pwd, "method 'goBack'");
    viewXiugaiPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clearCache, "method 'goBack'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_setting_about, "method 'goBack'");
    viewFlytSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_setting_advice, "method 'goBack'");
    viewFlytSettingAdvice = view;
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

    target.cache = null;
    target.version = null;
    target.isNew = null;
    target.msgNotifySwitch = null;

    // Each listener references the activity, so it is removed from its view before the binding
    // drops the view.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewXiugaiPwd.setOnClickListener(null);
    viewXiugaiPwd = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewFlytSettingAbout.setOnClickListener(null);
    viewFlytSettingAbout = null;
    viewFlytSettingAdvice.setOnClickListener(null);
    viewFlytSettingAdvice = null;

    this.target = null;
  }
}
