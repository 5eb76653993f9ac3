/*
 * Looks up the ten views of a CardListAdapter.ViewHolder in the source view and stores them in the
 * holder, and unbind nulls every field and drops the target. Nine lookups are required and fail on
 * a missing id or wrong class, while the checkbox lookup alone is optional.
 */
package com.calderen.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CardListAdapter$ViewHolder_ViewBinding<T extends CardListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public CardListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.unitYuan = finder.findRequiredViewAsType(source, R.id.unit_yuan, "field 'unitYuan'", TextView.class);
    target.cardValue = finder.findRequiredViewAsType(source, R.id.tv_card_value, "field 'cardValue'", TextView.class);
    target.unitFlow = finder.findRequiredViewAsType(source, R.id.tv_unit_flow, "field 'unitFlow'", TextView.class);
    target.priceCond = finder.findRequiredViewAsType(source, R.id.priceCond, "field 'priceCond'", TextView.class);
    target.haveOtherCond = finder.findRequiredViewAsType(source, R.id.haveOtherCond, "field 'haveOtherCond'", TextView.class);
    target.cardType = finder.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    target.expireDate = finder.findRequiredViewAsType(source, R.id.expireDate, "field 'expireDate'", TextView.class);
    target.cardName = finder.findRequiredViewAsType(source, R.id.tv_card_name, "field 'cardName'", TextView.class);
    target.myQuan = finder.findRequiredViewAsType(source, R.id.my_quan_ll, "field 'myQuan'", LinearLayout.class);
    // The checkbox is looked up optionally: a layout without android.R.id.checkbox leaves checkBox
    // null rather than failing, which is why CardListAdapter checks it for null before use.
    target.checkBox = finder.findOptionalViewAsType(source, android.R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.unitYuan = null;
    target.cardValue = null;
    target.unitFlow = null;
    target.priceCond = null;
    target.haveOtherCond = null;
    target.cardType = null;
    target.expireDate = null;
    target.cardName = null;
    target.myQuan = null;
    target.checkBox = null;

    this.target = null;
  }
}
