/*
 * ButterKnife binder for UserCenterFragment: bind returns a new UserCenterFragment_ViewBinding
 * built from the fragment, finder and source.
 */
package com.calderen.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCenterFragment_ViewBinder implements ViewBinder<UserCenterFragment> {

    @Override
    public Unbinder bind(Finder finder, UserCenterFragment target, Object source) {
        return new UserCenterFragment_ViewBinding<>(target, finder, source);
    }
}
