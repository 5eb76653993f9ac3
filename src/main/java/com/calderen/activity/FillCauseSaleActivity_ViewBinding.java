/*
 * Binds the views of a form (a reason text box, a product picture with name and two price labels,
 * three image slots, two radio groups with their buttons, a gift section and several buttons) to
 * fields of a FillCauseSaleActivity. It also sends clicks on eight of those views to the
 * activity's single onClick(View) method. The constructor looks up each view by id in source and
 * casts it where the field needs a narrower type. For each clickable view it also keeps the view
 * in a private field of this binder. unbind() undoes all of this: it nulls the target's fields,
 * detaches every listener it attached and drops the target, so it can run only once per binding.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class FillCauseSaleActivity_ViewBinding<T extends FillCauseSaleActivity> implements Unbinder {
  /**
   * The bound activity, set in the constructor; unbind() treats a null value as the sign that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these eight fields holds one clickable view, so that unbind() can remove the listener
   * the constructor set on it.
   */
  private View view2131297042;

  private View view2131297099;

  private View view2131297100;

  private View view2131297102;

  private View view2131297078;

  private View view2131296456;

  private View view2131296535;

  private View view2131296354;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds a view of the
   * wrong type, makes construction throw an exception naming the field from the description
   * string, rather than leave a null field.
   */
  public FillCauseSaleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editCancelReason = finder.findRequiredViewAsType(source, R.id.edit_cancel_reason, "field 'editCancelReason'", EditText.class);
    // btnTakePhoto is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onClick'");
    target.btnTakePhoto = view;
    view2131297042 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once. Every clickable view forwards to the same
    // onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.goodsDiscountPrice = finder.findRequiredViewAsType(source, R.id.goods_discount_price, "field 'goodsDiscountPrice'", TextView.class);
    target.goodsOriginalPrice = finder.findRequiredViewAsType(source, R.id.goods_original_price, "field 'goodsOriginalPrice'", TextView.class);
    // The raw view is kept for the listener field, while castView checks that it is an ImageView
    // before storing it as imgView1.
    view = finder.findRequiredView(source, R.id.image1, "field 'imgView1' and method 'onClick'");
    target.imgView1 = finder.castView(view, R.id.image1, "field 'imgView1'", ImageView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image2, "field 'imgView2' and method 'onClick'");
    target.imgView2 = finder.castView(view, R.id.image2, "field 'imgView2'", ImageView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image3, "field 'imgView3' and method 'onClick'");
    target.imgView3 = finder.castView(view, R.id.image3, "field 'imgView3'", ImageView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = view;
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener here; any reaction to the radio groups has to be
    // set up by the activity itself.
    target.serviceReasonRG = finder.findRequiredViewAsType(source, R.id.service_reason_radio_group, "field 'serviceReasonRG'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.call_service_tv, "field 'callOrderService' and method 'onClick'");
    target.callOrderService = finder.castView(view, R.id.call_service_tv, "field 'callOrderService'", TextView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.servieTypeOtherBtn = finder.findRequiredViewAsType(source, R.id.radio_btn_other, "field 'servieTypeOtherBtn'", RadioButton.class);
    target.serviceTypeQualityBtn = finder.findRequiredViewAsType(source, R.id.radio_btn_qualityissues, "field 'serviceTypeQualityBtn'", RadioButton.class);
    target.mRadioGroup = finder.findRequiredViewAsType(source, R.id.service_type_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.returnGoodBtn = finder.findRequiredViewAsType(source, R.id.return_good_btn, "field 'returnGoodBtn'", RadioButton.class);
    target.changeGoodBtn = finder.findRequiredViewAsType(source, R.id.change_good_btn, "field 'changeGoodBtn'", RadioButton.class);
    target.fixGoodBtn = finder.findRequiredViewAsType(source, R.id.fix_good_btn, "field 'fixGoodBtn'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.btn_tv_right, "field 'rightTxt' and method 'onClick'");
    target.rightTxt = finder.castView(view, R.id.btn_tv_right, "field 'rightTxt'", TextView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGift = finder.findRequiredViewAsType(source, R.id.llGift, "field 'llGift'", LinearLayout.class);
    target.tvGiftDesc = finder.findRequiredViewAsType(source, R.id.gift_desc_tv, "field 'tvGiftDesc'", TextView.class);
    target.viewGiftLL = finder.findRequiredViewAsType(source, R.id.view_gift_ll, "field 'viewGiftLL'", RelativeLayout.class);
    // The back button is bound only for its click, so the activity gets no field for it and only
    // this binder's own field refers to it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296354 = view;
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
    // A second call throws here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editCancelReason = null;
    target.btnTakePhoto = null;
    target.goodsImg = null;
    target.tvGoodsName = null;
    target.goodsDiscountPrice = null;
    target.goodsOriginalPrice = null;
    target.imgView1 = null;
    target.imgView2 = null;
    target.imgView3 = null;
    target.btnSubmit = null;
    target.serviceReasonRG = null;
    target.callOrderService = null;
    target.servieTypeOtherBtn = null;
    target.serviceTypeQualityBtn = null;
    target.mRadioGroup = null;
    target.returnGoodBtn = null;
    target.changeGoodBtn = null;
    target.fixGoodBtn = null;
    target.rightTxt = null;
    target.llGift = null;
    target.tvGiftDesc = null;
    target.viewGiftLL = null;

    // Listeners are removed because each anonymous listener holds the target; leaving them set
    // would keep the activity reachable through these views.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;

    // Clearing target last releases the activity and also arms the guard at the top of this
    // method.
    this.target = null;
  }
}
