/*
 * Lets ButterKnife bind a SysSettingActivity by constructing its SysSettingActivity_ViewBinding
 * and returning it as the Unbinder for that binding.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysSettingActivity_ViewBinder implements ViewBinder<SysSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SysSettingActivity target, Object source) {
    return new SysSettingActivity_ViewBinding<>(target, finder, source);
  }
}
