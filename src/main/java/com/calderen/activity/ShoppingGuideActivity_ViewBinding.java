/*
 * Binds the shopping guide screen. Eleven views are each found, cast into a typed target field and
 * given a debouncing listener: the title bar controls, a circular image, the salesman label and
 * row, the bottom bar, its call and change-guide entries, and the root RelativeLayout. Every
 * listener calls the target's onViewClicked(View), so one handler receives taps from all of them
 * and must branch on the view it is given. The binder keeps its own reference to each view so that
 * unbind can remove the listeners after nulling the target fields.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the view fields of ShoppingGuideActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class ShoppingGuideActivity_ViewBinding<T extends ShoppingGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field is the same object as the matching target field. It is held as a plain
   * View only so that unbind can clear its listener.
   */
  private View viewTvMainTitle;

  private View viewBtnTvRight;

  private View viewBtnIvRight;

  private View viewBtnBack;

  private View viewImage;

  private View viewOrderSalesman;

  private View viewLlOrderSales;

  private View viewBottomBar;

  private View viewBtnCallPhone;

  private View viewBtnChangeGuide;

  private View viewActivityShoppingGuide;

  public ShoppingGuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Finding and then casting lets the listener go on the uncast View while castView checks the
    // class. A view under tv_main_title that is not a TextView throws here.
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle' and method 'onViewClicked'");
    target.tvMainTitle = finder.castView(view, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    viewTvMainTitle = view;
    // ButterKnife's debouncing listener shares one enabled flag among all such listeners. After
    // any tap here, further taps are dropped until the re-enable posted to the main thread runs,
    // so quick taps on two of these views give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "field 'btnTvRight' and method 'onViewClicked'");
    target.btnTvRight = finder.castView(view, R.id.btn_tv_right, "field 'btnTvRight'", TextView.class);
    viewBtnTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_iv_right, "field 'btnIvRight' and method 'onViewClicked'");
    target.btnIvRight = finder.castView(view, R.id.btn_iv_right, "field 'btnIvRight'", ImageView.class);
    viewBtnIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, android.support.design.R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, android.support.design.R.id.image, "field 'image'", CircleImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_salesman, "field 'orderSalesman' and method 'onViewClicked'");
    target.orderSalesman = finder.castView(view, R.id.order_salesman, "field 'orderSalesman'", TextView.class);
    viewOrderSalesman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding goes by the id passed here, not by names, so orderSale is assigned whatever view
    // carries ll_order_sales.
    view = finder.findRequiredView(source, R.id.ll_order_sales, "field 'orderSale' and method 'onViewClicked'");
    target.orderSale = finder.castView(view, R.id.ll_order_sales, "field 'orderSale'", LinearLayout.class);
    viewLlOrderSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar' and method 'onViewClicked'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    viewBottomBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCallPhone is a LinearLayout here, so castView checks for LinearLayout. Changing the
    // widget in the layout means changing this cast and the target field type too.
    view = finder.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'onViewClicked'");
    target.btnCallPhone = finder.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'", LinearLayout.class);
    viewBtnCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_guide, "field 'btnChangeGuide' and method 'onViewClicked'");
    target.btnChangeGuide = finder.castView(view, R.id.btn_change_guide, "field 'btnChangeGuide'", LinearLayout.class);
    viewBtnChangeGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root RelativeLayout gets a listener as well. Android delivers a tap to the deepest
    // clickable view under the finger, so a tap on one of the other clickable views reaches that
    // view's listener and not the root's.
    view = finder.findRequiredView(source, R.id.activity_shopping_guide, "field 'activityShoppingGuide' and method 'onViewClicked'");
    target.activityShoppingGuide = finder.castView(view, R.id.activity_shopping_guide, "field 'activityShoppingGuide'", RelativeLayout.class);
    viewActivityShoppingGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once: target is nulled at the end, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eleven typed fields are cleared first. The private references still reach the views for
    // the listener removal below.
    target.tvMainTitle = null;
    target.btnTvRight = null;
    target.btnIvRight = null;
    target.btnBack = null;
    target.image = null;
    target.orderSalesman = null;
    target.orderSale = null;
    target.bottomBar = null;
    target.btnCallPhone = null;
    target.btnChangeGuide = null;
    target.activityShoppingGuide = null;

    // Removing each listener drops the anonymous class that captured the target, so the views stop
    // referencing it.
    viewTvMainTitle.setOnClickListener(null);
    viewTvMainTitle = null;
    viewBtnTvRight.setOnClickListener(null);
    viewBtnTvRight = null;
    viewBtnIvRight.setOnClickListener(null);
    viewBtnIvRight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewOrderSalesman.setOnClickListener(null);
    viewOrderSalesman = null;
    viewLlOrderSales.setOnClickListener(null);
    viewLlOrderSales = null;
    viewBottomBar.setOnClickListener(null);
    viewBottomBar = null;
    viewBtnCallPhone.setOnClickListener(null);
    viewBtnCallPhone = null;
    viewBtnChangeGuide.setOnClickListener(null);
    viewBtnChangeGuide = null;
    viewActivityShoppingGuide.setOnClickListener(null);
    viewActivityShoppingGuide = null;

    // This is the last step, after which the binder holds nothing and cannot be unbound again.
    this.target = null;
  }
}
