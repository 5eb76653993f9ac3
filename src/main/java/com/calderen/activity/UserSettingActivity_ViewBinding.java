/*
 * Looks up each bound view by id and assigns it to the activity's fields, then attaches click
 * listeners that send the back button to goBack and the seven other buttons to goTo. Each clicked
 * view is kept in its own field so unbind can remove its listener and drop the reference. unbind
 * works once; after that target is null and a second call throws.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  protected T target;

  /**
   * One field per clickable view, kept only so unbind can remove each listener later.
   */
  private View view2131558954;

  private View view2131558961;

  private View view2131558962;

  private View view2131558965;

  private View view2131558963;

  private View view2131558966;

  private View view2131558968;

  private View view2131558957;

  /**
   * Each lookup gets a description such as "field 'nickName'" or "method 'goTo'" that names the
   * member the view is bound for.
   */
  public UserSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A single local is reused for every click target; each view is copied into its own field
    // before the local is reassigned.
    View view;
    target.layout = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'layout'", LinearLayout.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = finder.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.userPic = finder.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", CircleImageView.class);
    view = finder.findRequiredView(source, R.id.goBack, "method 'goBack'");
    view2131558954 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
    // clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // All seven remaining buttons share target.goTo, which switches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.setNickName, "method 'goTo'");
    view2131558961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setBirthday, "method 'goTo'");
    view2131558962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addrMgr, "method 'goTo'");
    view2131558965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setSex, "method 'goTo'");
    view2131558963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resetPwd, "method 'goTo'");
    view2131558966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.doLogout, "method 'goTo'");
    view2131558968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_user_head, "method 'goTo'");
    view2131558957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTo(p0);
      }
    });
  }

  /**
   * The listeners are anonymous classes that capture target, so removing them, along with clearing
   * the view fields, drops every reference this binding created.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.nickName = null;
    target.userName = null;
    target.sex = null;
    target.birthday = null;
    target.userPic = null;

    view2131558954.setOnClickListener(null);
    view2131558954 = null;
    view2131558961.setOnClickListener(null);
    view2131558961 = null;
    view2131558962.setOnClickListener(null);
    view2131558962 = null;
    view2131558965.setOnClickListener(null);
    view2131558965 = null;
    view2131558963.setOnClickListener(null);
    view2131558963 = null;
    view2131558966.setOnClickListener(null);
    view2131558966 = null;
    view2131558968.setOnClickListener(null);
    view2131558968 = null;
    view2131558957.setOnClickListener(null);
    view2131558957 = null;

    // Cleared last, so any later unbind call reaches the IllegalStateException above.
    this.target = null;
  }
}
