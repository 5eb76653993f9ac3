/*
 * Finds the splash screen's pager, page indicator and countdown label in the source and assigns
 * each to the activity's field, cast to its declared type. A missing id fails at bind time. No
 * click listeners are attached here, because the activity sets its own. unbind clears the three
 * fields and the target, so a second call throws.
 */
package com.calderen.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.CirclePageIndicator;
import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.autoscrollviewpager.AutoScrollViewPager;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mScrollPager = finder.findRequiredViewAsType(source, R.id.scroll_pager, "field 'mScrollPager'", AutoScrollViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.tvCountDown = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollPager = null;
    target.mIndicator = null;
    target.tvCountDown = null;

    this.target = null;
  }
}
