/*
 * Wires SelectGuideActivity's annotated view fields and its onViewClicked handler. The constructor
 * finds each required view and casts it to the field type. For the back button, title and root
 * layout it also keeps the view and sets a listener that forwards to onViewClicked. unbind later
 * clears the fields and removes those listeners, and may run only once per instance.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

// Generated code from Butter Knife. Do not modify!
public class SelectGuideActivity_ViewBinding<T extends SelectGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back button; the next two fields do the
   * same for the title and the root layout.
   */
  private View view2131558408;

  private View view2131558471;

  private View view2131558902;

  public SelectGuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // view is missing from the source.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131558408 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle' and method 'onViewClicked'");
    target.tvMainTitle = finder.castView(view, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view2131558471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no handler, so each is looked up and cast in one call without being kept.
    target.btnIvRight = finder.findRequiredViewAsType(source, R.id.btn_iv_right, "field 'btnIvRight'", ImageView.class);
    target.btnTvRight = finder.findRequiredViewAsType(source, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
    target.fmlytTitleContent = finder.findRequiredViewAsType(source, R.id.fmlyt_title_content, "field 'fmlytTitleContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.activity_select_guide, "field 'root_layout' and method 'onViewClicked'");
    target.root_layout = finder.castView(view, R.id.activity_select_guide, "field 'root_layout'", LinearLayout.class);
    view2131558902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideListView = finder.findRequiredViewAsType(source, R.id.lv_guideinfo_list, "field 'guideListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvMainTitle = null;
    target.btnIvRight = null;
    target.btnTvRight = null;
    target.fmlytTitleContent = null;
    target.root_layout = null;
    target.guideListView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131558408.setOnClickListener(null);
    view2131558408 = null;
    view2131558471.setOnClickListener(null);
    view2131558471 = null;
    view2131558902.setOnClickListener(null);
    view2131558902 = null;

    this.target = null;
  }
}
