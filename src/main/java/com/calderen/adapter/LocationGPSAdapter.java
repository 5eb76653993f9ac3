/*
 * Lists points of interest by name and address, showing a marker icon on the selected one.
 * BaseQuickAdapter calls convert for each row, which builds a fresh PosiViewHolder bound with
 * ButterKnife; setData swaps the backing list and refreshes.
 */
package com.calderen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.android.app.R;
import com.calderen.lib.bean.PoisBean;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

/**
 * 位置列表的适配器
 *  
 */
public class LocationGPSAdapter extends
		BaseQuickAdapter<PoisBean> {
	/**
	 * 构造一个适配器
	 * 
	 * @param context
	 *            上下文环境
	 * @param datas
	 *            集合列表
	 * @param layoutId
	 *            item布局
	 */
	public LocationGPSAdapter(Context context, List<PoisBean> datas,
			int layoutId) {
		super(layoutId, datas);
	}

	@Override
	public PoisBean getItem(int position) {
		return super.getItem(position);
	}

	@Override
	protected void convert(BaseViewHolder helper, PoisBean item) {
			// The tag is set only after the holder is built, so the holder's scaling runs on a
			// view's first bind and is skipped on every later bind of that view, whose tag is then
			// non-null.
			PosiViewHolder holder = new PosiViewHolder(helper.convertView);
			helper.convertView.setTag("scaleContentView");
			holder.loadData(item);
	}

	public synchronized void setData(List<PoisBean> data) {
		// A null list keeps the current data but still triggers a refresh.
		if (data != null) {
			mData = data;
		}
		notifyDataSetChanged();
	}

	/**
	 * item的ViewHolder
	 */
	class PosiViewHolder {
		@BindView(R.id.location_item_name_tv)
		TextView mNameTv;
		@BindView(R.id.location_item_desc_tv)
		TextView mDescTv;
		@BindView(R.id.location_item_icon_iv)
		 ImageView mIconIv;
		public PosiViewHolder(View view) {
			ButterKnife.bind(this, view);
			if(view.getTag() == null){
				ViewUtil.scaleContentView(view, R.id.root_ll);
			}
		}

		public void loadData(PoisBean itemData) {
			mNameTv.setText(StringUtils.parseEmpty(itemData.getName()));
			mDescTv.setText(StringUtils.parseEmpty(itemData.getAddress()));
			// GONE rather than INVISIBLE lets the icon's space collapse for unselected entries.
			if (itemData.isSelect()) {
				mIconIv.setVisibility(View.VISIBLE);
			} else {
				mIconIv.setVisibility(View.GONE);
			}
		}
	}

}
