/*
 * Binds two typed fields of ProdOverAllActivityFragment, a RadioGroup and a RecyclerView, and
 * attaches debounced click listeners to four more views that have no field. Each of those four
 * clicks goes to the fragment's one onClick, which tells them apart by id. The clicked views are
 * held here only so unbind can remove their listeners and drop the fragment reference.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of ProdOverAllActivityFragment and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class ProdOverAllActivityFragment_ViewBinding<T extends ProdOverAllActivityFragment> implements Unbinder {
  /**
   * Cleared in unbind, so a later unbind finds it null and throws.
   */
  protected T target;

  private View viewIvSearch;

  private View viewTvSearchTitleFake;

  private View viewBtnBack;

  private View viewBtnIvRight;

  public ProdOverAllActivityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRgPhoneBand = finder.findRequiredViewAsType(source, R.id.rg_phone_band, "field 'mRgPhoneBand'", RadioGroup.class);
    target.rvContent = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'rvContent'", RecyclerView.class);
    // iv_search and tv_search_title_fake get separate listeners but reach the same onClick, so the
    // fragment must handle both ids.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_title_fake, "method 'onClick'");
    viewTvSearchTitleFake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_iv_right, "method 'onClick'");
    viewBtnIvRight = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRgPhoneBand = null;
    target.rvContent = null;

    // Each listener is removed before its reference is dropped, so views that outlive the binding
    // stop calling the fragment.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvSearchTitleFake.setOnClickListener(null);
    viewTvSearchTitleFake = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnIvRight.setOnClickListener(null);
    viewBtnIvRight = null;

    this.target = null;
  }
}
