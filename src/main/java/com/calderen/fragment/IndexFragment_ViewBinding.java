/*
 * Binds IndexFragment's views by id and routes clicks on the message-center icon and the fake
 * search area to the fragment's onClick. The two clickable views are also kept in private fields.
 * This lets unbind remove their listeners and drop its own references after nulling the fragment's
 * fields.
 */
package com.calderen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.calderen.android.app.R;
import com.calderen.view.MySwipeRefreshLayout;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the fragment also receives this view as
   * ivMsgCenter.
   */
  private View ivMsgCenterView;

  /**
   * This view has no field in the fragment; it is looked up only to attach the click handler.
   */
  private View flytSearchFakeView;

  public IndexFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivAppIcon = finder.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_msg_center, "field 'ivMsgCenter' and method 'onClick'");
    target.ivMsgCenter = finder.castView(view, R.id.iv_msg_center, "field 'ivMsgCenter'", ImageView.class);
    ivMsgCenterView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llytIndexShowCase = finder.findRequiredViewAsType(source, R.id.llyt_index_show_case, "field 'llytIndexShowCase'", LinearLayout.class);
    target.mLlytSearch = finder.findRequiredViewAsType(source, R.id.llyt_search, "field 'mLlytSearch'", LinearLayout.class);
    target.mScrollViewContent = finder.findRequiredViewAsType(source, R.id.scrollView_content, "field 'mScrollViewContent'", ObservableScrollView.class);
    target.mMsgCenterCorner = finder.findRequiredViewAsType(source, R.id.msg_center_corner, "field 'mMsgCenterCorner'", TextView.class);
    // mSwipeRefreshLayout is taken from the id layout_root, so the view with that id must be a
    // MySwipeRefreshLayout.
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.flyt_search_fake, "method 'onClick'");
    flytSearchFakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivAppIcon = null;
    target.ivMsgCenter = null;
    target.llytIndexShowCase = null;
    target.mLlytSearch = null;
    target.mScrollViewContent = null;
    target.mMsgCenterCorner = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners matters because each one holds the fragment through target.
    ivMsgCenterView.setOnClickListener(null);
    ivMsgCenterView = null;

    flytSearchFakeView.setOnClickListener(null);
    flytSearchFakeView = null;

    this.target = null;
  }
}
