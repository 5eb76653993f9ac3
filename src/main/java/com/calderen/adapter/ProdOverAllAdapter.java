/*
 * Lists child product entries, each as an image and a name, in a BaseQuickAdapter. convert() binds
 * a new ViewHolder to the row and tags the row so that its layout_item is scaled only on the first
 * bind.
 */
package com.calderen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.ChildrenBean;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class ProdOverAllAdapter extends BaseQuickAdapter<ChildrenBean> {
    public ProdOverAllAdapter(int layoutResId, List<ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenBean item) {
        // Constructing the holder before setting the tag matters: scaling happens only while the
        // tag is still null, that is, on the row's first convert.
        final ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        helper.getConvertView().setTag("scaleContentView");
        // Loaded without animation into ivProdIcon; no crop transform is applied here.
        Glide.with(XFQ2CAppApplication.getInstance()).load(item.getChildImg()).dontAnimate().into(viewHolder.ivProdIcon);
        viewHolder.tvProdName.setText(item.getChildName());
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_prod_icon)
        ImageView ivProdIcon;
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (view.getTag() == null) {
                ViewUtil.scaleContentView(view, R.id.layout_item);
            }
        }
    }
}
