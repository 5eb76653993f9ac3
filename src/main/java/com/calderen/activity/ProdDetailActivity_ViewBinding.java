/*
 * Binds the product detail screen in one pass of the constructor. Seven tappable views (back,
 * share, basket, add to basket, buy now, contact service and the main title) are found, cast into
 * typed target fields and given debouncing listeners. Seven layout and text views are bound as
 * fields only. Every listener calls the target's one onClick(View), so that handler separates the
 * actions by the view it is given. After unbind, all fourteen target fields are null and the
 * binder cannot be used again.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.slidedetails.SlideDetailsLayout;

/**
 * Fills the view fields of ProdDetailActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class ProdDetailActivity_ViewBinding<T extends ProdDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the untyped View found for btn_back. It is the same object as target.btnBack and is used
   * only to clear the listener in unbind.
   */
  private View viewBtnBack;

  private View viewBtnShare;

  private View viewBtnIvBasket;

  private View viewBtnAddBasket;

  private View viewBtnImmediatelyBuy;

  private View viewBtnContactService;

  private View viewTvMainTitle;

  public ProdDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSlidedetailslayout = finder.findRequiredViewAsType(source, R.id.slidedetailslayout, "field 'mSlidedetailslayout'", SlideDetailsLayout.class);
    // The view is found once as a plain View and then cast for the typed field. castView throws if
    // the view under btn_back is not an ImageView, while the listener goes on the uncast
    // reference.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // ButterKnife's debouncing listener shares one enabled flag among all such listeners. After a
    // tap, further taps on any of these views are dropped until the re-enable runnable posted to
    // the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_iv_basket, "field 'btnIvBasket' and method 'onClick'");
    target.btnIvBasket = finder.castView(view, R.id.btn_iv_basket, "field 'btnIvBasket'", TextView.class);
    viewBtnIvBasket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_basket, "field 'btnAddBasket' and method 'onClick'");
    target.btnAddBasket = finder.castView(view, R.id.btn_add_basket, "field 'btnAddBasket'", TextView.class);
    viewBtnAddBasket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_immediately_buy, "field 'btnImmBuy' and method 'onClick'");
    target.btnImmBuy = finder.castView(view, R.id.btn_immediately_buy, "field 'btnImmBuy'", TextView.class);
    viewBtnImmediatelyBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_service, "field 'btnContactService' and method 'onClick'");
    target.btnContactService = finder.castView(view, R.id.btn_contact_service, "field 'btnContactService'", TextView.class);
    viewBtnContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining containers and labels need no click handling, so findRequiredViewAsType does
    // the lookup and the type check in one call.
    target.goodNum = finder.findRequiredViewAsType(source, R.id.id_showcart_goodsNum, "field 'goodNum'", TextView.class);
    target.layoutRoot = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
    target.framelayoutMain = finder.findRequiredViewAsType(source, R.id.framelayout_main, "field 'framelayoutMain'", FrameLayout.class);
    target.framelayoutSecond = finder.findRequiredViewAsType(source, R.id.framelayout_second, "field 'framelayoutSecond'", FrameLayout.class);
    target.tvProdOutOfStock = finder.findRequiredViewAsType(source, R.id.tv_prod_out_of_stock, "field 'tvProdOutOfStock'", TextView.class);
    target.fmlytTitleContent = finder.findRequiredViewAsType(source, R.id.fmlyt_title_content, "field 'fmlytTitleContent'", FrameLayout.class);
    // The title text is bound last, but it is clickable too, so it goes through the same find,
    // cast and listen steps as the buttons.
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle' and method 'onClick'");
    target.tvMainTitle = finder.castView(view, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    viewTvMainTitle = view;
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

    // Target fields are nulled before the listeners are cleared. The private view fields still
    // hold the views, so the order of these two blocks does not matter.
    target.mSlidedetailslayout = null;
    target.btnBack = null;
    target.btnShare = null;
    target.btnIvBasket = null;
    target.btnAddBasket = null;
    target.btnImmBuy = null;
    target.btnContactService = null;
    target.goodNum = null;
    target.layoutRoot = null;
    target.framelayoutMain = null;
    target.framelayoutSecond = null;
    target.tvProdOutOfStock = null;
    target.fmlytTitleContent = null;
    target.tvMainTitle = null;

    // Each clear removes a listener that captured the target, so the views no longer reference the
    // activity through it.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnIvBasket.setOnClickListener(null);
    viewBtnIvBasket = null;
    viewBtnAddBasket.setOnClickListener(null);
    viewBtnAddBasket = null;
    viewBtnImmediatelyBuy.setOnClickListener(null);
    viewBtnImmediatelyBuy = null;
    viewBtnContactService.setOnClickListener(null);
    viewBtnContactService = null;
    viewTvMainTitle.setOnClickListener(null);
    viewTvMainTitle = null;

    // Nulling target last marks the binder as used up; a second unbind throws at the check above.
    this.target = null;
  }
}
