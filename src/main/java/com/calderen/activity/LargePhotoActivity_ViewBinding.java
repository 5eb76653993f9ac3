/*
 * Binds the pager, title text, page indicator and back button of a LargePhotoActivity to its
 * fields, and clears them again in unbind(); no click listeners are attached.
 */
package com.calderen.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.viewpagerindicator.CirclePageIndicator;
import com.calderen.android.app.R;

public class LargePhotoActivity_ViewBinding<T extends LargePhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws here instead of
   * leaving a null field.
   */
  public LargePhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTextViewTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTextViewTitle'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.mImageButtonBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mImageButtonBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTextViewTitle = null;
    target.indicator = null;
    target.mImageButtonBack = null;

    // Dropping the reference releases the activity and arms the guard above.
    this.target = null;
  }
}
