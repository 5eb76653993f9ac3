/*
 * Wires the four title and content views of an IndexFragment.MShowCaseCommon holder and clears
 * them again. The constructor looks up each view in source by id and assigns it to the matching
 * field of the target. unbind nulls those same fields and then drops the target, so a second
 * unbind call throws IllegalStateException.
 */
package com.calderen.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class IndexFragment$MShowCaseCommon_ViewBinding<T extends IndexFragment.MShowCaseCommon>
        implements Unbinder {
    protected T target;

    public IndexFragment$MShowCaseCommon_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws an exception carrying the quoted field description when the layout
        // lacks the id or the view has another type.
        target.tvCaseTitle = finder.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
        target.tvCaseTitleImg = finder.findRequiredViewAsType(source, R.id.tv_case_title_img, "field 'tvCaseTitleImg'", ImageView.class);
        target.llytShowcaseTitleCommon = finder.findRequiredViewAsType(source, R.id.llyt_showcase_title_common, "field 'llytShowcaseTitleCommon'", LinearLayout.class);
        target.mLinearLayoutRoot = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'mLinearLayoutRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCaseTitle = null;
        target.tvCaseTitleImg = null;
        target.llytShowcaseTitleCommon = null;
        target.mLinearLayoutRoot = null;

        this.target = null;
    }
}
