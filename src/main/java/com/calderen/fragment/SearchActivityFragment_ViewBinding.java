/*
 * Connects SearchActivityFragment's annotated fields and its onClick handler to views found in the
 * source. The constructor looks up each required view and casts it to its field's type, and for
 * the five clickable ids it attaches a debouncing listener that forwards to target.onClick. Those
 * five views are kept so that unbind can remove their listeners. unbind then nulls every bound
 * field and the target, and calling it a second time throws.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.ClearEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchActivityFragment_ViewBinding<T extends SearchActivityFragment> implements Unbinder {
  /**
   * Cleared by unbind and used as its already-unbound check.
   */
  protected T target;

  /**
   * The clickable views are held here because their listeners must be removed in unbind, and
   * btn_iv_right has no field on the fragment to reach it through.
   */
  private View rlytSortPriceView;

  private View rlytSortFavoriteView;

  private View btnBackView;

  private View tvSearchTitleFakeView;

  private View btnIvRightView;

  public SearchActivityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup fail, and the quoted description
    // names the field in the error.
    target.mIvSortPrice = finder.findRequiredViewAsType(source, R.id.iv_sort_price, "field 'mIvSortPrice'", ImageView.class);
    target.mIvSortFavorite = finder.findRequiredViewAsType(source, R.id.iv_sort_favorite, "field 'mIvSortFavorite'", ImageView.class);
    // A view that has both a field and a click handler is found once, then cast for the field and
    // reused for the listener.
    view = finder.findRequiredView(source, R.id.rlyt_sort_price, "field 'mRlytSortPrice' and method 'onClick'");
    target.mRlytSortPrice = finder.castView(view, R.id.rlyt_sort_price, "field 'mRlytSortPrice'", RelativeLayout.class);
    rlytSortPriceView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick; the
    // listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_sort_favorite, "field 'mRlytSortFavorite' and method 'onClick'");
    target.mRlytSortFavorite = finder.castView(view, R.id.rlyt_sort_favorite, "field 'mRlytSortFavorite'", RelativeLayout.class);
    rlytSortFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerviewContent = finder.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'mRecyclerviewContent'", RecyclerView.class);
    target.mRecyclerviewSuggestProd = finder.findRequiredViewAsType(source, R.id.recyclerview_suggest_prod, "field 'mRecyclerviewSuggestProd'", RecyclerView.class);
    target.mSearchResultContent = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'mSearchResultContent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnTvRight = finder.findRequiredViewAsType(source, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_search_title_fake, "field 'tvSearchTitleFake' and method 'onClick'");
    target.tvSearchTitleFake = finder.castView(view, R.id.tv_search_title_fake, "field 'tvSearchTitleFake'", ClearEditText.class);
    tvSearchTitleFakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlytPtrContent = finder.findRequiredViewAsType(source, R.id.flyt_ptr_content, "field 'mFlytPtrContent'", PtrClassicFrameLayout.class);
    target.fmLytTitle = finder.findRequiredViewAsType(source, R.id.fmlyt_title_content, "field 'fmLytTitle'", FrameLayout.class);
    target.showcartGoodsNum = finder.findRequiredViewAsType(source, R.id.id_showcart_goodsNum, "field 'showcartGoodsNum'", TextView.class);
    // btn_iv_right is bound only for its click, with no field assigned, matching the fragment,
    // which declares none for it.
    view = finder.findRequiredView(source, R.id.btn_iv_right, "method 'onClick'");
    btnIvRightView = view;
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
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSortPrice = null;
    target.mIvSortFavorite = null;
    target.mRlytSortPrice = null;
    target.mRlytSortFavorite = null;
    target.mRecyclerviewContent = null;
    target.mRecyclerviewSuggestProd = null;
    target.mSearchResultContent = null;
    target.btnBack = null;
    target.btnTvRight = null;
    target.tvSearchTitleFake = null;
    target.mFlytPtrContent = null;
    target.fmLytTitle = null;
    target.showcartGoodsNum = null;

    // Removing the listeners drops the references their closures hold to target, so the views no
    // longer point at an unbound fragment.
    rlytSortPriceView.setOnClickListener(null);
    rlytSortPriceView = null;
    rlytSortFavoriteView.setOnClickListener(null);
    rlytSortFavoriteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSearchTitleFakeView.setOnClickListener(null);
    tvSearchTitleFakeView = null;
    btnIvRightView.setOnClickListener(null);
    btnIvRightView = null;

    // Set last so the check at the top of unbind rejects any further call.
    this.target = null;
  }
}
