package com.calderen.activity;

import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.NestRadioGroup;

/**
 * Fills the view fields of MainActivity; unbind clears them again.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rgMain = finder.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", NestRadioGroup.class);
    target.rbHome = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbDiscovery = finder.findRequiredViewAsType(source, R.id.rb_discovery, "field 'rbDiscovery'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgMain = null;
    target.rbHome = null;
    target.rbDiscovery = null;

    this.target = null;
  }
}
