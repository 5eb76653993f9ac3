/*
 * Fills the fragment's four view fields from source and sends clicks on the back and right buttons
 * to target.onClick. It keeps those two button views so that unbind can detach their listeners,
 * then clear every field and its own target reference.
 */
package com.calderen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;

public class SearchOrderHistoryFragment_ViewBinding<T extends SearchOrderHistoryFragment> implements Unbinder {
  protected T target;

  private View viewBtnBack;

  private View viewBtnTvRight;

  public SearchOrderHistoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description text if the id is missing or the view has
    // the wrong type, so the layout must contain all four ids.
    target.linearlayoutContent = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'linearlayoutContent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener drops rapid repeat taps, so onClick runs once per tap rather than
    // for each quick duplicate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchTitleFake = finder.findRequiredViewAsType(source, R.id.tv_search_title_fake, "field 'tvSearchTitleFake'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.btn_tv_right, "field 'btnTvRight' and method 'onClick'");
    target.btnTvRight = finder.castView(view, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
    viewBtnTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearlayoutContent = null;
    target.btnBack = null;
    target.tvSearchTitleFake = null;
    target.btnTvRight = null;

    // Listeners are removed before the references are dropped so the buttons no longer call into
    // the fragment.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnTvRight.setOnClickListener(null);
    viewBtnTvRight = null;

    this.target = null;
  }
}
