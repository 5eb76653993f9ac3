/*
 * Binds a SelfPickUpFragment's view fields by id from the source and routes clicks on the store
 * row, time row and submit button to the fragment's onClick. unbind clears those fields and the
 * click listeners. The binding keeps the fragment and the three clickable views until unbind runs,
 * and a second unbind call throws.
 */
package com.calderen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Holds the fragment until unbind, which sets this field to null as its last step.
 */
public class SelfPickUpFragment_ViewBinding<T extends SelfPickUpFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rlChooseTimeView;

  private View btnSubmitView;

  private View rlChooseShopView;

  public SelfPickUpFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail with the given field description if the id is missing or the view has
    // the wrong type.
    target.tvChooseShop = finder.findRequiredViewAsType(source, R.id.tv_choose_shop, "field 'tvChooseShop'", TextView.class);
    target.llChooseShop = finder.findRequiredViewAsType(source, R.id.ll_choose_shop, "field 'llChooseShop'", LinearLayout.class);
    target.tvShopInfo = finder.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tvShopInfo'", TextView.class);
    target.llShopInfo = finder.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.tvShopInfoAdress = finder.findRequiredViewAsType(source, R.id.tv_shop_info_address, "field 'tvShopInfoAdress'", TextView.class);
    target.tvShopInfoPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_shop_info_phone_number, "field 'tvShopInfoPhoneNumber'", TextView.class);
    target.tvChooseTime = finder.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    // A clickable view is looked up once and then cast, so the field and the listener use the same
    // instance.
    View view = finder.findRequiredView(source, R.id.rl_choose_time, "field 'rlChooseTime' and method 'onClick'");
    target.rlChooseTime = finder.castView(view, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
    rlChooseTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps double taps from running
    // submit or opening the pickers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeInfo = finder.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgSelfPickPayWay = finder.findRequiredViewAsType(source, R.id.rg_selfpick_pay_way, "field 'rgSelfPickPayWay'", RadioGroup.class);
    target.rbOnline = finder.findRequiredViewAsType(source, R.id.on_line_selfpick_pay, "field 'rbOnline'", RadioButton.class);
    target.rbOffline = finder.findRequiredViewAsType(source, R.id.cash_on_delivery_selfpick_pay, "field 'rbOffline'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.rl_choose_shop, "field 'rlChooseShop' and method 'onClick'");
    target.rlChooseShop = finder.castView(view, R.id.rl_choose_shop, "field 'rlChooseShop'", RelativeLayout.class);
    rlChooseShopView = view;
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
    // A null target means unbind already ran. Calling unbind again throws instead of failing on
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared so the fragment holds no references to views that are gone.
    target.tvChooseShop = null;
    target.llChooseShop = null;
    target.tvShopInfo = null;
    target.llShopInfo = null;
    target.tvShopInfoAdress = null;
    target.tvShopInfoPhoneNumber = null;
    target.tvChooseTime = null;
    target.rlChooseTime = null;
    target.tvTimeInfo = null;
    target.btnSubmit = null;
    target.rgSelfPickPayWay = null;
    target.rbOnline = null;
    target.rbOffline = null;
    target.rlChooseShop = null;

    // Listeners are removed so the views no longer call into the fragment.
    rlChooseTimeView.setOnClickListener(null);
    rlChooseTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlChooseShopView.setOnClickListener(null);
    rlChooseShopView = null;

    this.target = null;
  }
}
