/*
 * Binds the address-edit screen's views to the fields of an AddrMgrEditActivity and routes their
 * clicks to its handler methods. The constructor looks up each view by id and casts it to the
 * field's type. Every view that gets a click listener is also kept in a private field. unbind()
 * later uses those fields to detach the listeners and clear the activity's references. A view that
 * takes clicks but has no field, such as the contact picker and the back button, is held only
 * here.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class AddrMgrEditActivity_ViewBinding<T extends AddrMgrEditActivity> implements Unbinder {
  protected T target;

  private View view2131558608;

  private View view2131558611;

  private View view2131558421;

  private View view2131558613;

  private View view2131558610;

  private View view2131558408;

  /**
   * A required view that is missing, or that has the wrong type, makes the Finder throw. The
   * description string names the field or method in that error. Each anonymous listener captures
   * the final target, so the activity stays reachable until unbind() removes the listeners.
   */
  public AddrMgrEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The customer field, the right-hand title button and the back button all call the same
    // target.onClick. That method has to tell them apart by the View it receives.
    view = finder.findRequiredView(source, R.id.tv_address_customer, "field 'mEditTextreceiveMan' and method 'onClick'");
    target.mEditTextreceiveMan = finder.castView(view, R.id.tv_address_customer, "field 'mEditTextreceiveMan'", EditText.class);
    view2131558608 = view;
    // The debouncing listener runs doClick once for a burst of taps, so a fast double tap does not
    // fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // class.
    target.mEditTextPhone = finder.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEditTextPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_address_area, "field 'mTextViewArea' and method 'chooseArea'");
    target.mTextViewArea = finder.castView(view, R.id.tv_address_area, "field 'mTextViewArea'", TextView.class);
    view2131558611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseArea(p0);
      }
    });
    target.mEditTextDetailAddr = finder.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEditTextDetailAddr'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_tv_right, "field 'bntv' and method 'onClick'");
    target.bntv = finder.castView(view, R.id.btn_tv_right, "field 'bntv'", TextView.class);
    view2131558421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_delete, "field 'tvDetele' and method 'delete'");
    target.tvDetele = finder.castView(view, R.id.tv_address_delete, "field 'tvDetele'", TextView.class);
    view2131558613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    // The contact-picker view is bound only for its click. The activity gets no field for it, so
    // the view is kept solely so unbind() can remove its listener.
    view = finder.findRequiredView(source, R.id.chooseLinkman, "method 'readContact'");
    view2131558610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readContact(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131558408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind() a second time throws, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTextreceiveMan = null;
    target.mEditTextPhone = null;
    target.mTextViewArea = null;
    target.mEditTextDetailAddr = null;
    target.bntv = null;
    target.tvDetele = null;

    // Clearing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it alive.
    view2131558608.setOnClickListener(null);
    view2131558608 = null;
    view2131558611.setOnClickListener(null);
    view2131558611 = null;
    view2131558421.setOnClickListener(null);
    view2131558421 = null;
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558610.setOnClickListener(null);
    view2131558610 = null;
    view2131558408.setOnClickListener(null);
    view2131558408 = null;

    this.target = null;
  }
}
