/*
 * Binds the order guide screen in its constructor. The call and contact views are stored as plain
 * View fields, the round image and the salesman name as typed fields, and the back view gets a
 * listener only. All three clickable views go to the target's single onClick(View), which receives
 * the clicked view and must tell them apart by it. Each clickable view is also kept in a private
 * field, because the binder, not the target, later detaches its listener.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the view fields of OrderGuideDeliverActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class OrderGuideDeliverActivity_ViewBinding<T extends OrderGuideDeliverActivity> implements Unbinder {
  protected T target;

  private View viewBtnCallPhone;

  private View viewBtnContactSalesman;

  private View viewBtnBack;

  public OrderGuideDeliverActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These two target fields take the found View as it is, with no castView, so any widget class
    // under this id is accepted.
    view = finder.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'onClick'");
    target.btnCallPhone = view;
    viewBtnCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_salesman, "field 'btnContactSalesman' and method 'onClick'");
    target.btnContactSalesman = view;
    viewBtnContactSalesman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circleImageView = finder.findRequiredViewAsType(source, R.id.image, "field 'circleImageView'", CircleImageView.class);
    target.tvOrderSalesman = finder.findRequiredViewAsType(source, R.id.order_salesman, "field 'tvOrderSalesman'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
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
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCallPhone = null;
    target.btnContactSalesman = null;
    target.circleImageView = null;
    target.tvOrderSalesman = null;

    // Listeners are detached because each anonymous listener holds the target. If they stayed, the
    // activity would still be reachable from its views.
    viewBtnCallPhone.setOnClickListener(null);
    viewBtnCallPhone = null;
    viewBtnContactSalesman.setOnClickListener(null);
    viewBtnContactSalesman = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}
