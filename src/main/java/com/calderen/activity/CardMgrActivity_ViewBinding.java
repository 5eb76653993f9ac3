/*
 * Binds CardMgrActivity's radio group, list and refresh layout by id. It attaches debounced click
 * listeners that call goBack and showIntro. unbind clears those fields and listeners once; a
 * second call throws.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.NestRadioGroup;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CardMgrActivity_ViewBinding<T extends CardMgrActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131558954;

  private View view2131559492;

  public CardMgrActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail at bind time if the layout lacks the id or the view has another
    // type.
    target.group = finder.findRequiredViewAsType(source, R.id.group, "field 'group'", NestRadioGroup.class);
    target.list = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'list'", RecyclerView.class);
    target.mFlytPtrContent = finder.findRequiredViewAsType(source, R.id.flyt_ptr_content, "field 'mFlytPtrContent'", PtrClassicFrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.goBack, "method 'goBack'");
    view2131558954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.instructions, "method 'showIntro'");
    view2131559492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showIntro(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.group = null;
    target.list = null;
    target.mFlytPtrContent = null;

    view2131558954.setOnClickListener(null);
    view2131558954 = null;
    view2131559492.setOnClickListener(null);
    view2131559492 = null;

    this.target = null;
  }
}
