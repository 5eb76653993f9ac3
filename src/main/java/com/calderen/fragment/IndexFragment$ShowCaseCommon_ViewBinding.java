/*
 * Binds the five views of an IndexFragment.ShowCaseCommon holder. The constructor looks up each
 * view in source by id and stores it in the target's field, and unbind nulls the same fields
 * before clearing target, so a second unbind throws IllegalStateException. A missing id or a view
 * of another type makes the lookup throw with the quoted field name.
 */
package com.calderen.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class IndexFragment$ShowCaseCommon_ViewBinding<T extends IndexFragment.ShowCaseCommon>
        implements Unbinder {
    protected T target;

    public IndexFragment$ShowCaseCommon_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvCaseTitle = finder.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
        target.tvCaseTitleImg = finder.findRequiredViewAsType(source, R.id.tv_case_title_img, "field 'tvCaseTitleImg'", ImageView.class);
        target.llytShowcaseTitleCommon = finder.findRequiredViewAsType(source, R.id.llyt_showcase_title_common, "field 'llytShowcaseTitleCommon'", LinearLayout.class);
        target.mLinearLayoutRoot = finder.findRequiredViewAsType(source, R.id.linearlayout_content, "field 'mLinearLayoutRoot'", LinearLayout.class);
        // indexShowCaseGroup is typed only as ViewGroup; fillShowOther searches it for the
        // showcase image slots.
        target.indexShowCaseGroup = finder.findRequiredViewAsType(source, R.id.index_show_case_group, "field 'indexShowCaseGroup'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCaseTitle = null;
        target.tvCaseTitleImg = null;
        target.llytShowcaseTitleCommon = null;
        target.mLinearLayoutRoot = null;
        target.indexShowCaseGroup = null;

        this.target = null;
    }
}
