/*
 * Hands ButterKnife a CodeRegisterActivity_ViewBinding for a CodeRegisterActivity target and view
 * source.
 */
package com.calderen.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 验证码注册
 */
public final class CodeRegisterActivity_ViewBinder implements ViewBinder<CodeRegisterActivity> {
  @Override public Unbinder bind(Finder finder, CodeRegisterActivity target, Object source) {
    return new CodeRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
