/*
 * Binds ProdDeailFragment's text, layout and scroll views by id and sends clicks on four of them
 * to the fragment's single onClick method. Each clickable view is found once with findRequiredView
 * and cast into its fragment field with castView. It is also remembered in a private field, so
 * unbind can remove its listener. unbind clears the eleven fragment fields first, then the
 * listeners, then target.
 */
package com.calderen.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.calderen.android.app.R;

public class ProdDeailFragment_ViewBinding<T extends ProdDeailFragment> implements Unbinder {
  protected T target;

  /**
   * These four private View fields hold the clickable views only for unbind; they are the same
   * objects as the matching fragment fields.
   */
  private View tvProdChooseSkuView;

  private View tvChooseContractView;

  private View llytChooseContractView;

  private View rlytProdPromotionView;

  public ProdDeailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in the layout or the view has another type;
    // the quoted text names the field in that message.
    target.mTtvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'mTtvProdName'", TextView.class);
    target.mTvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'mTvProdDesc'", TextView.class);
    target.mTvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'mTvProdPrice'", TextView.class);
    target.mTvProdOldPrice = finder.findRequiredViewAsType(source, R.id.tv_prodold_price, "field 'mTvProdOldPrice'", TextView.class);
    View view;
    // The lookup is split into findRequiredView and castView so the plain View can be kept for
    // unbind while the fragment field gets the typed view.
    view = finder.findRequiredView(source, R.id.tv_prod_choose_sku, "field 'mTvProdChooseSku' and method 'onClick'");
    target.mTvProdChooseSku = finder.castView(view, R.id.tv_prod_choose_sku, "field 'mTvProdChooseSku'", TextView.class);
    tvProdChooseSkuView = view;
    // All four listeners call the same target.onClick, so the clicked view passed in is what tells
    // the sources apart. The debouncing listener drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollViewContent = finder.findRequiredViewAsType(source, R.id.scrollView_content, "field 'mScrollViewContent'", ObservableScrollView.class);
    view = finder.findRequiredView(source, R.id.tv_choose_contract, "field 'tvChooseContract' and method 'onClick'");
    target.tvChooseContract = finder.castView(view, R.id.tv_choose_contract, "field 'tvChooseContract'", TextView.class);
    tvChooseContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContractInfo = finder.findRequiredViewAsType(source, R.id.tv_contract_info, "field 'tvContractInfo'", TextView.class);
    // The choose-contract text and the layout around it are separate click sources, and both reach
    // onClick.
    view = finder.findRequiredView(source, R.id.llyt_choose_contract, "field 'llytChooseContract' and method 'onClick'");
    target.llytChooseContract = finder.castView(view, R.id.llyt_choose_contract, "field 'llytChooseContract'", LinearLayout.class);
    llytChooseContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llytProdPromotion = finder.findRequiredViewAsType(source, R.id.llyt_prod_promotion, "field 'llytProdPromotion'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rlyt_prod_promotion, "field 'rlytProdPromotion' and method 'onClick'");
    target.rlytProdPromotion = finder.castView(view, R.id.rlyt_prod_promotion, "field 'rlytProdPromotion'", RelativeLayout.class);
    rlytProdPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTtvProdName = null;
    target.mTvProdDesc = null;
    target.mTvProdPrice = null;
    target.mTvProdOldPrice = null;
    target.mTvProdChooseSku = null;
    target.mScrollViewContent = null;
    target.tvChooseContract = null;
    target.tvContractInfo = null;
    target.llytChooseContract = null;
    target.llytProdPromotion = null;
    target.rlytProdPromotion = null;

    // Each listener holds the fragment through target, so it is removed from its kept view before
    // that reference is dropped.
    tvProdChooseSkuView.setOnClickListener(null);
    tvProdChooseSkuView = null;

    tvChooseContractView.setOnClickListener(null);
    tvChooseContractView = null;

    llytChooseContractView.setOnClickListener(null);
    llytChooseContractView = null;

    rlytProdPromotionView.setOnClickListener(null);
    rlytProdPromotionView = null;

    // target is cleared last, and this is what makes any later unbind call fail the null check.
    this.target = null;
  }
}
