/*
 * Assigns the title text and content layout of an IndexFragment.ShowCase2ViewHolder from source
 * when constructed, and nulls both on unbind. Because unbind also clears target, calling it twice
 * throws IllegalStateException.
 */
package com.calderen.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class IndexFragment$ShowCase2ViewHolder_ViewBinding<T extends IndexFragment.ShowCase2ViewHolder>
        implements Unbinder {
    protected T target;

    public IndexFragment$ShowCase2ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing id or a wrong view type fails here, and the failure names the quoted field.
        target.tvCaseTitle = finder.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
        target.linearLayout = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCaseTitle = null;
        target.linearLayout = null;

        this.target = null;
    }
}
