/*
 * Shows each message's title and creation time in a row; convert builds a ButterKnife-bound
 * ViewHolder over the row view on every bind.
 */
package com.calderen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.android.app.R;
import com.calderen.beans.MessageListModel;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class MessageListAdapter extends
        BaseQuickAdapter<MessageListModel> {


    public MessageListAdapter(int layoutResId, List<MessageListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel item) {
        ViewHolder viewHolder = new ViewHolder(helper.getConvertView());
        // Tagging after the holder is built means the holder scales the view only on its first
        // bind; later binds see the tag and skip scaling.
        helper.getConvertView().setTag("scaleContentView");
        viewHolder.tvMessageDetail.setText(item.getTitle());
        viewHolder.tvMessageDate.setText(item.getCreateTime());
    }

    /**
     * Static, so it keeps no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.message_item_layout)
        View itemLayout;
        @BindView(R.id.message_detail)
        TextView tvMessageDetail;
        @BindView(R.id.message_date)
        TextView tvMessageDate;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            if (v.getTag() == null) {
                ViewUtil.scaleContentView(v, R.id.layout_item);
            }
        }
    }
}
