/*
 * Looks up the five views of a promotion line in source, stores them on the holder, and clears
 * them again on unbind. findRequiredViewAsType throws if an id is missing or the view has another
 * type. unbind works only once, because it nulls target and a second call then throws.
 */
package com.calderen.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CartAdapter$PromotionNewViewHolder_ViewBinding<T extends CartAdapter.PromotionNewViewHolder> implements Unbinder {
    protected T target;

    public CartAdapter$PromotionNewViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.promotionName = finder.findRequiredViewAsType(source, R.id.promotion_name, "field 'promotionName'", TextView.class);
        target.promotionImage = finder.findRequiredViewAsType(source, R.id.promotion_image, "field 'promotionImage'", ImageView.class);
        target.promotionContext = finder.findRequiredViewAsType(source, R.id.promotion_context, "field 'promotionContext'", TextView.class);
        target.itemPromotionRl = finder.findRequiredViewAsType(source, R.id.item_promotion_rl, "field 'itemPromotionRl'", RelativeLayout.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target was nulled by the first call, so repeating it
        // fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.promotionName = null;
        target.promotionImage = null;
        target.promotionContext = null;
        target.itemPromotionRl = null;
        target.tvName = null;

        this.target = null;
    }
}
