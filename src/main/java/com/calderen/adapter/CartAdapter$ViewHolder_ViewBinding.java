/*
 * Binds the ten views of a cart row onto a ViewHolder and releases them on unbind. The constructor
 * resolves each id in source in order, so a missing or mistyped view stops binding with an
 * exception and leaves the fields before it already set. unbind nulls every field and then target,
 * so it can run only once.
 */
package com.calderen.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CartAdapter$ViewHolder_ViewBinding<T extends CartAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CartAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The checkbox is found by the platform id android.R.id.checkbox, not an app id, so the
        // row layout must declare that id.
        target.checkbox = finder.findRequiredViewAsType(source, android.R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
        target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
        target.ivDeleteItem = finder.findRequiredViewAsType(source, R.id.iv_delete_item, "field 'ivDeleteItem'", ImageView.class);
        target.tvProdDesc = finder.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
        target.tvProdPrice = finder.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
        target.tvProdNumCut = finder.findRequiredViewAsType(source, R.id.tv_prod_num_cut, "field 'tvProdNumCut'", TextView.class);
        target.etProdNum = finder.findRequiredViewAsType(source, R.id.et_prod_num, "field 'etProdNum'", EditText.class);
        target.tvProdNumPlus = finder.findRequiredViewAsType(source, R.id.tv_prod_num_plus, "field 'tvProdNumPlus'", TextView.class);
        target.llytProdPromotion = finder.findRequiredViewAsType(source, R.id.llyt_prod_promotion, "field 'llytProdPromotion'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throwing here touches no fields, so a double unbind leaves the holder exactly as the
        // first call left it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkbox = null;
        target.ivProdIcon = null;
        target.tvProdName = null;
        target.ivDeleteItem = null;
        target.tvProdDesc = null;
        target.tvProdPrice = null;
        target.tvProdNumCut = null;
        target.etProdNum = null;
        target.tvProdNumPlus = null;
        target.llytProdPromotion = null;

        // Clearing target drops this binding's hold on the holder and arms the guard above for any
        // later call.
        this.target = null;
    }
}
