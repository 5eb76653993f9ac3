/*
 * Binds the invoice form. The title-type radio group and the content text field become typed
 * target fields. Three views (back, confirm and the right-hand title view) get click listeners
 * without fields. All three call the target's single onClick(View), so confirming and leaving are
 * told apart only by the view passed in. The binder holds those three views privately because
 * unbind has no other way to reach them.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of SetInvoiceActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class SetInvoiceActivity_ViewBinding<T extends SetInvoiceActivity> implements Unbinder {
  protected T target;

  private View viewBtnBack;

  private View viewBtnConfirm;

  private View viewBtnTvRight;

  public SetInvoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rgInvoiceTitleType = finder.findRequiredViewAsType(source, R.id.rg_invoice_title_type, "field 'rgInvoiceTitleType'", RadioGroup.class);
    target.etInvoiceContent = finder.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
    // Views that only take a listener skip castView, so any widget class with these ids is
    // accepted.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tv_right, "method 'onClick'");
    viewBtnTvRight = view;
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
    // Unbind works once: target is nulled at the end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgInvoiceTitleType = null;
    target.etInvoiceContent = null;

    // Removing each listener releases the target that its anonymous listener captured.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnTvRight.setOnClickListener(null);
    viewBtnTvRight = null;

    this.target = null;
  }
}
