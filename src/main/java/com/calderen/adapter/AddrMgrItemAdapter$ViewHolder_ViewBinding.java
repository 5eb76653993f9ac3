/*
 * Assigns AddrMgrItemAdapter.ViewHolder's five view fields from source and clears them again on
 * unbind. No listeners are attached here.
 */
package com.calderen.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;
import com.calderen.android.toc.lib.style.ui.IconFont;

public class AddrMgrItemAdapter$ViewHolder_ViewBinding<T extends AddrMgrItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AddrMgrItemAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.et_address_phone, "field 'phone'", TextView.class);
    target.editButton = finder.findRequiredViewAsType(source, R.id.editButton, "field 'editButton'", IconFont.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Looked up by the platform id android.R.id.checkbox, not an app id, so the row layout must
    // use that id for its checkbox.
    target.checkbox = finder.findRequiredViewAsType(source, android.R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.phone = null;
    target.editButton = null;
    target.address = null;
    target.checkbox = null;

    this.target = null;
  }
}
