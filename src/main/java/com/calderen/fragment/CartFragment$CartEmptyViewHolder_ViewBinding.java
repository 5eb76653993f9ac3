/*
 * Fills the empty-cart holder's grid list and browse button by resource id when constructed, with
 * the finder failing if either required view is absent, and clears both fields on unbind.
 */
package com.calderen.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class CartFragment$CartEmptyViewHolder_ViewBinding<T extends CartFragment.CartEmptyViewHolder> implements Unbinder {
    protected T target;

    public CartFragment$CartEmptyViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.gridlayoutContent = finder.findRequiredViewAsType(source, R.id.gridlayout_content, "field 'gridlayoutContent'", RecyclerView.class);
        target.lookAround = finder.findRequiredViewAsType(source, R.id.btn_look_around, "field 'lookAround'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gridlayoutContent = null;
        target.lookAround = null;

        this.target = null;
    }
}
