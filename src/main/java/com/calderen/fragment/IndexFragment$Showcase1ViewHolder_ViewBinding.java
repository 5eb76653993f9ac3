/*
 * Fills the title image and four content images of an IndexFragment.Showcase1ViewHolder from
 * source by id when constructed. unbind nulls the same five fields before clearing target, so a
 * second unbind throws IllegalStateException. Each lookup throws with the quoted field name if the
 * id is absent or the view is not an ImageView.
 */
package com.calderen.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calderen.android.app.R;

public class IndexFragment$Showcase1ViewHolder_ViewBinding<T extends IndexFragment.Showcase1ViewHolder>
        implements Unbinder {
    protected T target;

    public IndexFragment$Showcase1ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // titleImage takes the view with id tv_case_title_img, which is the same id the other
        // showcase holders bind to tvCaseTitleImg.
        target.titleImage = finder.findRequiredViewAsType(source, R.id.tv_case_title_img, "field 'titleImage'", ImageView.class);
        target.ivCaseContent1 = finder.findRequiredViewAsType(source, R.id.iv_case_content1, "field 'ivCaseContent1'", ImageView.class);
        target.ivCaseContent2 = finder.findRequiredViewAsType(source, R.id.iv_case_content2, "field 'ivCaseContent2'", ImageView.class);
        target.ivCaseContent3 = finder.findRequiredViewAsType(source, R.id.iv_case_content3, "field 'ivCaseContent3'", ImageView.class);
        target.ivCaseContent4 = finder.findRequiredViewAsType(source, R.id.iv_case_content4, "field 'ivCaseContent4'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImage = null;
        target.ivCaseContent1 = null;
        target.ivCaseContent2 = null;
        target.ivCaseContent3 = null;
        target.ivCaseContent4 = null;

        this.target = null;
    }
}
