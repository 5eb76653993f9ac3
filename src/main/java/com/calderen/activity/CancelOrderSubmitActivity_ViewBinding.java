/*
 * Binds CancelOrderSubmitActivity's reason text, reason row, reason input, three image slots, and
 * submit and take-photo buttons to its fields. Clicks on seven of these views go to target.onClick
 * with the clicked view. unbind nulls the eight fields before detaching the seven listeners, then
 * drops the target, so any later unbind throws IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of CancelOrderSubmitActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class CancelOrderSubmitActivity_ViewBinding<T extends CancelOrderSubmitActivity> implements Unbinder {
  protected T target;

  /**
   * One saved view per click source; unbind detaches and clears each one.
   */
  private View viewBtnSubmit;

  private View viewCancelReason;

  private View viewImage1;

  private View viewImage2;

  private View viewImage3;

  private View viewBtnTakePhoto;

  private View viewBtnBack;

  public CancelOrderSubmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Submit is bound before the reason views. The order matters only when an id is missing, since
    // binding stops at the first failed lookup.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = view;
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCancelReason and editCancelReason are fields only, with no click handling.
    target.tvCancelReason = finder.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    // The reason row is a plain View field and also a click source, so tapping it reaches onClick.
    view = finder.findRequiredView(source, R.id.cancel_reason, "field 'cancelReasonLayout' and method 'onClick'");
    target.cancelReasonLayout = view;
    viewCancelReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCancelReason = finder.findRequiredViewAsType(source, R.id.edit_cancel_reason, "field 'editCancelReason'", EditText.class);
    // image1 to image3 follow the same pattern: one lookup, cast to ImageView for the field, with
    // the uncast view kept for the listener.
    view = finder.findRequiredView(source, R.id.image1, "field 'imgView1' and method 'onClick'");
    target.imgView1 = finder.castView(view, R.id.image1, "field 'imgView1'", ImageView.class);
    viewImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image2, "field 'imgView2' and method 'onClick'");
    target.imgView2 = finder.castView(view, R.id.image2, "field 'imgView2'", ImageView.class);
    viewImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image3, "field 'imgView3' and method 'onClick'");
    target.imgView3 = finder.castView(view, R.id.image3, "field 'imgView3'", ImageView.class);
    viewImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The take-photo button also feeds onClick and passes p0, so it can be told apart from the
    // image slots by id.
    view = finder.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onClick'");
    target.btnTakePhoto = view;
    viewBtnTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is a click source only.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields go first, and the views saved in this binding stay valid until their listeners are
    // removed below.
    target.btnSubmit = null;
    target.tvCancelReason = null;
    target.cancelReasonLayout = null;
    target.editCancelReason = null;
    target.imgView1 = null;
    target.imgView2 = null;
    target.imgView3 = null;
    target.btnTakePhoto = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewCancelReason.setOnClickListener(null);
    viewCancelReason = null;
    viewImage1.setOnClickListener(null);
    viewImage1 = null;
    viewImage2.setOnClickListener(null);
    viewImage2 = null;
    viewImage3.setOnClickListener(null);
    viewImage3 = null;
    viewBtnTakePhoto.setOnClickListener(null);
    viewBtnTakePhoto = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    // Dropping the target makes this binding single-use.
    this.target = null;
  }
}
