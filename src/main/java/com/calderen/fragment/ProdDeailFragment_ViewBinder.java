package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife calls this to create the binding for ProdDeailFragment. The returned Unbinder
 * releases it.
 */
public final class ProdDeailFragment_ViewBinder implements ViewBinder<ProdDeailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProdDeailFragment target, Object source) {
    return new ProdDeailFragment_ViewBinding<>(target, finder, source);
  }
}
