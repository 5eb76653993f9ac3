/*
 * Looks up each annotated view of WebActivity in the source, casts it to the field's type and
 * stores it on the activity. It wires the back and right buttons to onClick through a debouncing
 * listener. The two clickable views are kept in fields so unbind can detach their listeners later.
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
import com.calderen.view.XFQWebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View btnBackView;
  private View btnTvRightView;

  public WebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // every listed view must exist in activity_web.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.btn_back, "field 'back'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding them to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleMain = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvTitleMain'", TextView.class);
    target.wvWebContent = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'wvWebContent'", XFQWebView.class);
    view = finder.findRequiredView(source, R.id.btn_tv_right, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.btn_tv_right, "field 'rightBtn'", TextView.class);
    btnTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fmlytTitle = finder.findRequiredViewAsType(source, R.id.fmlyt_title_content, "field 'fmlytTitle'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears target at the end, so a second call throws here instead of running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tvTitleMain = null;
    target.wvWebContent = null;
    target.rightBtn = null;
    target.fmlytTitle = null;

    // Listeners are removed from the kept views so they no longer refer to the activity after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTvRightView.setOnClickListener(null);
    btnTvRightView = null;

    this.target = null;
  }
}
