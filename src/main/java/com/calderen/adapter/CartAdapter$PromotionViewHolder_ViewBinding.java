/*
 * Fills the two promotion text views of a PromotionViewHolder from source and nulls them on
 * unbind; the binding holds target only until its first unbind, after which a repeat call throws.
 */
package com.calderen.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CartAdapter$PromotionViewHolder_ViewBinding<T extends CartAdapter.PromotionViewHolder> implements Unbinder {
    protected T target;

    public CartAdapter$PromotionViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view found is not a TextView.
        target.tvProdPromotionDetail = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_detail, "field 'tvProdPromotionDetail'", TextView.class);
        target.tvProdPromotionNum = finder.findRequiredViewAsType(source, R.id.tv_prod_promotion_num, "field 'tvProdPromotionNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProdPromotionDetail = null;
        target.tvProdPromotionNum = null;

        this.target = null;
    }
}
