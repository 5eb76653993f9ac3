/*
 * Binds guide entries to rows showing the organisation name and guide name joined by a hyphen, an
 * address and a head photo. getItemView reuses a recycled row's ViewHolder from its tag and loads
 * the photo through Glide, falling back to a bundled head image when no URL is given.
 */
package com.calderen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.GuideInfoListBean;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

/**
 * 导购列表的Adapter
 *  
 */
public class GuideListAdapter extends MBaseAdapter<GuideInfoListBean.BodyBean> {
	
	private Context mContext;

	/**
	 * 构造一个适配器
	 * 
	 * @param mDatas
	 *            集合列表
	 * @param context
	 *            上下文环境
	 */
	public GuideListAdapter(List<GuideInfoListBean.BodyBean> mDatas, Context context) {
		super(mDatas, context);
		this.mContext = context;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// Only a missing convertView causes inflation and holder creation; a recycled view already
		// carries its holder as the tag.
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_guide_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GuideInfoListBean.BodyBean item = (GuideInfoListBean.BodyBean) getItem(position);
		if (item == null)
			return null;
		// 机构名-导购名
		if (item.getOrgName() != null) {
			holder.guideName.setText(item.getOrgName()+"-"+item.getOperName());
		}
		// 地址
		if (item.getAddress() != null) {
			holder.address.setText(item.getAddress());
		}
		// 头像
		String imgUrl = item.getPhoto();
		if (imgUrl != null && imgUrl.length() > 0) {
			Glide.with(mContext)
					.load(imgUrl)
					.centerCrop()
					.dontAnimate()
					.into(holder.guideHead);
		} else {
			// The fallback also goes through Glide, so it replaces any photo request still
			// attached to the recycled ImageView.
			Glide.with(mContext)
					.load(R.mipmap.headimg)
					.centerCrop()
					.dontAnimate()
					.into(holder.guideHead);
			
		}

		return convertView;
	}

	class ViewHolder {
		public TextView guideName;
		public TextView address;
		public ImageView guideHead;

		ViewHolder(View viewHolder) {
			guideName = (TextView) viewHolder.findViewById(R.id.tv_guide_name);
			address = (TextView) viewHolder.findViewById(R.id.tv_ogr_address);
			guideHead = (ImageView) viewHolder.findViewById(R.id.iv_head);
			ViewUtil.scaleContentView(viewHolder, R.id.item_guide_list);
		}
	}
}
