/*
 * Binds BookingContractActivity's product, contract, shop and time views to its fields, and routes
 * clicks on the back, submit and three choose buttons to target.onClick with the clicked view. The
 * five clickable views are stored only here, not on the target, so unbind can detach their
 * listeners after it nulls the eight fields. unbind then drops the target, and any further unbind
 * throws IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of BookingContractActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class BookingContractActivity_ViewBinding<T extends BookingContractActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five views holds a listener set in the constructor; unbind clears each listener
   * and then the reference.
   */
  private View viewBtnBack;

  private View viewBtnSubmit;

  private View viewTvChooseContract;

  private View viewTvChooseShop;

  private View viewTvChooseTime;

  public BookingContractActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookups run in this order, so the first missing id stops binding while the earlier fields
    // are already set.
    target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
    target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
    target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
    target.llytProdPromotion = finder.findRequiredViewAsType(source, R.id.llyt_prod_promotion, "field 'llytProdPromotion'", LinearLayout.class);
    target.tvContractInfo = finder.findRequiredViewAsType(source, R.id.tv_contract_info, "field 'tvContractInfo'", TextView.class);
    target.tvShopInfo = finder.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tvShopInfo'", TextView.class);
    target.tvTimeInfo = finder.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    // All five handlers call the same onClick(View) and pass the clicked view, so the activity
    // dispatches on its id.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // Clicks go through DebouncingOnClickListener, which hands each accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_contract, "method 'onClick'");
    viewTvChooseContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_shop, "method 'onClick'");
    viewTvChooseShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_time, "method 'onClick'");
    viewTvChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled last while the local still reaches the
    // activity's fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled so the activity no longer refers to these views after unbind.
    target.ivProdIcon = null;
    target.tvProdName = null;
    target.tvProdDesc = null;
    target.tvProdPrice = null;
    target.llytProdPromotion = null;
    target.tvContractInfo = null;
    target.tvShopInfo = null;
    target.tvTimeInfo = null;

    // The anonymous listeners capture the target, so removing them ends the views' references to
    // it.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvChooseContract.setOnClickListener(null);
    viewTvChooseContract = null;
    viewTvChooseShop.setOnClickListener(null);
    viewTvChooseShop = null;
    viewTvChooseTime.setOnClickListener(null);
    viewTvChooseTime = null;

    // A null target marks this binding as spent, and the check at the top then rejects a repeat
    // call.
    this.target = null;
  }
}
