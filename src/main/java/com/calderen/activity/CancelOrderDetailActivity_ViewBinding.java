/*
 * Binds CancelOrderDetailActivity's views. The constructor looks up each annotated view in source,
 * assigns it to the activity's field, and then routes clicks on the back and right text buttons to
 * the activity's onClick. The two button views are kept so unbind can remove their listeners.
 * unbind clears every field and works once per binding.
 */
package com.calderen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CancelOrderDetailActivity_ViewBinding<T extends CancelOrderDetailActivity> implements Unbinder {
  protected T target;

  private View btnBackView;
  private View btnTvRightView;

  public CancelOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted description names the field in that error.
    target.tvCancelOrderId = finder.findRequiredViewAsType(source, R.id.cancel_order_id, "field 'tvCancelOrderId'", TextView.class);
    target.rvGoodsList = finder.findRequiredViewAsType(source, R.id.goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCancelReason = finder.findRequiredViewAsType(source, R.id.cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.imgView1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'imgView1'", ImageView.class);
    target.imgView2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'imgView2'", ImageView.class);
    target.imgView3 = finder.findRequiredViewAsType(source, R.id.image3, "field 'imgView3'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "method 'onClick'");
    btnTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancelOrderId = null;
    target.rvGoodsList = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.tvCancelReason = null;
    target.imgView1 = null;
    target.imgView2 = null;
    target.imgView3 = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the unbound activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTvRightView.setOnClickListener(null);
    btnTvRightView = null;

    this.target = null;
  }
}
