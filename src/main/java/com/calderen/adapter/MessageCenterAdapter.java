package com.calderen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.MessageCenterModel;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class MessageCenterAdapter extends
        BaseQuickAdapter<MessageCenterModel> {


    public MessageCenterAdapter(int layoutResId, List<MessageCenterModel> data) {
        super(layoutResId, data);
    }

    /**
     * Builds a fresh holder per bind. The tag is set afterwards, so ViewUtil.scaleContentView runs
     * only on the first bind of each view.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageCenterModel item) {
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        helper.getConvertView().setTag("scaleContentView");
        viewHolder.tvMessageTitle.setText(StringUtils.parseEmpty(item.getTypeName()));
        // Type 0 loads a remote image through the application context, and other types use a
        // bundled icon. The type id must not be null, since it is unboxed here.
        if (item.getTypeId().intValue() == 0) {
            Glide.with(XFQ2CAppApplication.getInstance()).load(item.getOperImg())
                    .centerCrop()
                    .dontAnimate()
                    .into(viewHolder.imgMessage);
        } else {
            viewHolder.imgMessage.setImageResource(getImg(item));
        }
        // The badge shows only for a positive unread count and is hidden otherwise, so recycled
        // rows reset.
        if (item.getUnReads() > 0){
            viewHolder.imgCorner.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgCorner.setVisibility(View.GONE);
        }

    }

    /**
     * Types 2 and 3 get their own icons. Any other type falls back to the order icon.
     */
    private int getImg(MessageCenterModel item) {
        int i = R.mipmap.icon_news_order;
        switch (item.getTypeId()) {
            case 2:
                i= R.mipmap.icon_news_systemmessage;
                break;
            case 3:
                i= R.mipmap.icon_news_salespromotion;
                break;
        }
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.message_item_layout)
        View itemLayout;
        @BindView(R.id.message_img)
        ImageView imgMessage;
        @BindView(R.id.message_corner)
        View imgCorner;
        @BindView(R.id.message_title)
        TextView tvMessageTitle;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            if (v.getTag() == null) {
                ViewUtil.scaleContentView(v, R.id.layout_item);
            }
        }
    }

}
