/*
 * Lists a store's sales staff for selection, with each row showing a photo, name and phone number.
 * When getItemView is given a recycled row, it reuses that row and finds its ViewHolder in the
 * row's tag. Otherwise it inflates item_select_special_guide and attaches a new holder. Either
 * way, the row is then filled from the item at that position.
 */
package com.calderen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.StoreSalesManBean;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;

public class SelectSpecialGuideAdapter extends MBaseAdapter<StoreSalesManBean.BodyBean> {
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * This is the same list handed to the superclass, kept here so getItemView can read items by
     * position; a change to the list shows in both.
     */
    private ArrayList<StoreSalesManBean.BodyBean> datas;

    public SelectSpecialGuideAdapter(ArrayList<StoreSalesManBean.BodyBean> list, Context context) {
        super(list, context);

        mInflater = LayoutInflater.from(context);

        mContext = context;
        datas = list;
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters of the row's XML root are
            // not applied.
            convertView = mInflater.inflate(R.layout.item_select_special_guide, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The placeholder face shows while the photo loads.
        Glide.with(mContext)
                .load(datas.get(position).getSalesImage())
                .dontAnimate()
                .centerCrop()
                .placeholder(R.mipmap.image_saleman_face).into(holder.imSelectSpecialGuide);
        holder.tvSelectSpecialGuideName.setText(datas.get(position).getSalesName());
        holder.tvSelectSpecialGuidePhone.setText(datas.get(position).getPhoneNo());
        return convertView;
    }

    class ViewHolder {
        ImageView imSelectSpecialGuide;
        TextView tvSelectSpecialGuideName;
        TextView tvSelectSpecialGuidePhone;

        ViewHolder(View viewHolder) {
            imSelectSpecialGuide = (ImageView) viewHolder.findViewById(R.id.im_select_special_guide);
            tvSelectSpecialGuideName = (TextView) viewHolder.findViewById(R.id.tv_select_special_guide_name);
            tvSelectSpecialGuidePhone = (TextView) viewHolder.findViewById(R.id.tv_select_special_guide_phone);

            // Scaling runs only when a row is first inflated, because holders are built only then.
            ViewUtil.scaleContentView(viewHolder, R.id.rl_select_special_guide);
        }
    }


}
