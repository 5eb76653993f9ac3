/*
 * Binds the views of a UserCenterFragment's layout. The constructor looks up each view by id
 * through the Finder, stores nineteen of them in the fragment's fields, and attaches a debouncing
 * click listener to fourteen views that all forward the clicked view to target.doSomething. The
 * clicked views are also kept in private fields so that unbind can detach their listeners later.
 * The constructor must run first; unbind then nulls the fragment's fields, clears each listener
 * and drops the target, and it may be called only once.
 */
package com.calderen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment being bound; the type parameter lets a subclass of UserCenterFragment reuse
 * these bindings.
 */
public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign of a second call.
   */
  protected T target;

  /**
   * Like the other View fields below, this is kept only so unbind can remove the click listener
   * set on this view.
   */
  private View settingView;

  private View myCardsView;

  private View myGuideView;

  private View myHistoryView;

  private View myBookingView;

  private View allOrderView;

  private View waitPayView;

  private View flytOrderWillChargeView;

  private View flytOrderWaitPickView;

  private View flytOrderServiceView;

  private View btnIvRightView;

  private View helpCenterView;

  private View messageCenterView;

  private View intergralCenterView;

  /**
   * source is the root the Finder searches. Every lookup is required, so a missing id or a view of
   * the wrong type stops construction with an exception that names the field or method from the
   * description string.
   */
  public UserCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // setting is both a field and a click source, so it is found once as a plain View and then
    // cast for the field, and that same View receives the listener.
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'doSomething'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap calls doSomething once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so while the listener is set it keeps
        // the fragment reachable from the view.
        target.doSomething(p0);
      }
    });
    // These views are only displayed, not clicked, so each is looked up and cast in one call and
    // no View is kept for it.
    target.tvOrderNum1 = finder.findRequiredViewAsType(source, R.id.tv_order_num_1, "field 'tvOrderNum1'", TextView.class);
    target.tvOrderNum2 = finder.findRequiredViewAsType(source, R.id.tv_order_num_2, "field 'tvOrderNum2'", TextView.class);
    target.tvOrderNum3 = finder.findRequiredViewAsType(source, R.id.tv_order_num_3, "field 'tvOrderNum3'", TextView.class);
    target.tvOrderNum4 = finder.findRequiredViewAsType(source, R.id.tv_order_num_4, "field 'tvOrderNum4'", TextView.class);
    target.userNick = finder.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'userNick'", TextView.class);
    target.userPic = finder.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'userPic'", CircleImageView.class);
    target.buyCount = finder.findRequiredViewAsType(source, R.id.buy_count, "field 'buyCount'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.userCenterProgress = finder.findRequiredViewAsType(source, R.id.user_center_progress, "field 'userCenterProgress'", ProgressBar.class);
    target.llUserCenterBg = finder.findRequiredViewAsType(source, R.id.ll_user_center_bg, "field 'llUserCenterBg'", LinearLayout.class);
    target.tvCardHolder = finder.findRequiredViewAsType(source, R.id.tv_card_holder, "field 'tvCardHolder'", TextView.class);
    target.tvPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvRrowthValueDiffDes = finder.findRequiredViewAsType(source, R.id.tv_growth_value_diff_des, "field 'tvRrowthValueDiffDes'", TextView.class);
    target.tvMemberLevel = finder.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvCurLevelName = finder.findRequiredViewAsType(source, R.id.tv_curLevel_name, "field 'tvCurLevelName'", TextView.class);
    target.tvNextLevelName = finder.findRequiredViewAsType(source, R.id.tv_nextLevel_name, "field 'tvNextLevelName'", TextView.class);
    target.imLogoPic = finder.findRequiredViewAsType(source, R.id.im_logo_pic, "field 'imLogoPic'", ImageView.class);
    target.tvCurrentPoint = finder.findRequiredViewAsType(source, R.id.tv_current_point, "field 'tvCurrentPoint'", TextView.class);
    // From here on each view only gets a click listener. The fragment has no field for these
    // views, so the View is held solely in this class.
    view = finder.findRequiredView(source, R.id.myCards, "method 'doSomething'");
    myCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myGuide, "method 'doSomething'");
    myGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myHistory, "method 'doSomething'");
    myHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myBooking, "method 'doSomething'");
    myBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.allOrder, "method 'doSomething'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitPay, "method 'doSomething'");
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_order_will_charge, "method 'doSomething'");
    flytOrderWillChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_order_wait_pick, "method 'doSomething'");
    flytOrderWaitPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flyt_order_service, "method 'doSomething'");
    flytOrderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_iv_right, "method 'doSomething'");
    btnIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.helpCenter, "method 'doSomething'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.messageCenter, "method 'doSomething'");
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intergralCenter, "method 'doSomething'");
    intergralCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSomething(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target once into a local, then clears the fragment's fields, then the listeners,
    // and finally the target itself.
    T target = this.target;
    // A second unbind throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets its view hierarchy be released even if the fragment
    // itself lives on.
    target.setting = null;
    target.tvOrderNum1 = null;
    target.tvOrderNum2 = null;
    target.tvOrderNum3 = null;
    target.tvOrderNum4 = null;
    target.userNick = null;
    target.userPic = null;
    target.buyCount = null;
    target.money = null;
    target.userCenterProgress = null;
    target.llUserCenterBg = null;
    target.tvCardHolder = null;
    target.tvPhoneNumber = null;
    target.tvRrowthValueDiffDes = null;
    target.tvMemberLevel = null;
    target.tvCurLevelName = null;
    target.tvNextLevelName = null;
    target.imLogoPic = null;
    target.tvCurrentPoint = null;

    // Removing each listener breaks the view-to-fragment reference that the anonymous listeners
    // hold. Each View field is nulled afterwards, so unbind relies on the constructor having set
    // all fourteen.
    settingView.setOnClickListener(null);
    settingView = null;
    myCardsView.setOnClickListener(null);
    myCardsView = null;
    myGuideView.setOnClickListener(null);
    myGuideView = null;
    myHistoryView.setOnClickListener(null);
    myHistoryView = null;
    myBookingView.setOnClickListener(null);
    myBookingView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    flytOrderWillChargeView.setOnClickListener(null);
    flytOrderWillChargeView = null;
    flytOrderWaitPickView.setOnClickListener(null);
    flytOrderWaitPickView = null;
    flytOrderServiceView.setOnClickListener(null);
    flytOrderServiceView = null;
    btnIvRightView.setOnClickListener(null);
    btnIvRightView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    intergralCenterView.setOnClickListener(null);
    intergralCenterView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
