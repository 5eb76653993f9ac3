/*
 * Fills a suggested-product holder's icon, name and item layout by resource id when constructed,
 * with the finder failing if any required view is absent, and nulls all three on unbind.
 */
package com.calderen.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CartFragment$SuggestItemViewHolder_ViewBinding<T extends CartFragment.SuggestItemViewHolder> implements Unbinder {
    protected T target;

    public CartFragment$SuggestItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.ivProdIcon = finder.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
        target.tvProdName = finder.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
        target.layoutItem = finder.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivProdIcon = null;
        target.tvProdName = null;
        target.layoutItem = null;

        this.target = null;
    }
}
