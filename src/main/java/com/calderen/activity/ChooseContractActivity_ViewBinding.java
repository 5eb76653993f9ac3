/*
 * Binds ChooseContractActivity's contract RadioGroup, description text and phone input to its
 * fields, and routes clicks on back and confirm to target.onClick with the clicked view. unbind
 * nulls the three fields, detaches both listeners and drops the target, and calling it again
 * throws IllegalStateException.
 */
package com.calderen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

/**
 * Fills the view fields of ChooseContractActivity and wires its click handlers; unbind reverses both.
 * Every lookup is required, so a missing id or a view of another type throws at bind time.
 */
public class ChooseContractActivity_ViewBinding<T extends ChooseContractActivity> implements Unbinder {
  protected T target;

  /**
   * Held only here, since the target has no fields for back and confirm; unbind needs them to
   * remove the listeners.
   */
  private View viewBtnBack;

  private View viewBtnConfirm;

  public ChooseContractActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rgContractList = finder.findRequiredViewAsType(source, R.id.rg_contract_list, "field 'rgContractList'", RadioGroup.class);
    target.tvContractDesc = finder.findRequiredViewAsType(source, R.id.tv_contract_desc, "field 'tvContractDesc'", TextView.class);
    target.etContractPhone = finder.findRequiredViewAsType(source, R.id.et_contract_phone, "field 'etContractPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm uses the same onClick as back, so the activity picks the action by view id.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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

    target.rgContractList = null;
    target.tvContractDesc = null;
    target.etContractPhone = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    // Nulling the target last is what makes the guard at the top reject a second unbind.
    this.target = null;
  }
}
