/*
 * Binds AllOrderActivity's list, header and filter views to its fields, and sends every header
 * click to its single doSomething method. The constructor looks up each required view by id and
 * casts it. The four clickable views are kept in private fields so unbind() can detach their
 * listeners and clear the activity's view fields.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.IconFont;
import com.calderen.android.toc.lib.style.ui.NestRadioGroup;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllOrderActivity_ViewBinding<T extends AllOrderActivity> implements Unbinder {
  protected T target;

  private View view2131559415;

  private View view2131558954;

  private View view2131559417;

  private View view2131559418;

  /**
   * A required view that is missing or has the wrong type makes the Finder throw, and the
   * description string names the field in that error. Each listener captures the final target, so
   * the activity stays reachable until unbind().
   */
  public AllOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'mRecyclerView'", RecyclerView.class);
    // The filter toggle is both a field and a click source. Like the back, search and more views,
    // it calls doSomething, which switches on the view id.
    view = finder.findRequiredView(source, R.id.showCondition, "field 'showCondtion' and method 'doSomething'");
    target.showCondtion = finder.castView(view, R.id.showCondition, "field 'showCondtion'", LinearLayout.class);
    view2131559415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrowIcon'", IconFont.class);
    target.title = finder.findRequiredViewAsType(source, android.support.design.R.id.title, "field 'title'", TextView.class);
    target.mFlytPtrContent = finder.findRequiredViewAsType(source, R.id.flyt_ptr_content, "field 'mFlytPtrContent'", PtrClassicFrameLayout.class);
    target.conditionGroup = finder.findRequiredViewAsType(source, R.id.conditionBox, "field 'conditionGroup'", NestRadioGroup.class);
    // The back, search and more views get no activity field. They are held here only so their
    // listeners can be removed.
    view = finder.findRequiredView(source, R.id.goBack, "method 'doSomething'");
    view2131558954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "method 'doSomething'");
    view2131559417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more, "method 'doSomething'");
    view2131559418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null. Removing the listeners drops the
   * anonymous classes that hold the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.showCondtion = null;
    target.arrowIcon = null;
    target.title = null;
    target.mFlytPtrContent = null;
    target.conditionGroup = null;

    view2131559415.setOnClickListener(null);
    view2131559415 = null;
    view2131558954.setOnClickListener(null);
    view2131558954 = null;
    view2131559417.setOnClickListener(null);
    view2131559417 = null;
    view2131559418.setOnClickListener(null);
    view2131559418 = null;

    this.target = null;
  }
}
