/*
 * Fills each cell of a product grid from a SummaryModel: a picture whose height is a third of the
 * width passed in, the goods name, a selling price and a struck-through official price. Prices are
 * integer strings whose last two digits are the fraction. getItemView reuses recycled rows through
 * a ViewHolder kept as the view's tag, so values set for one item stay on a reused view until a
 * later bind overwrites them.
 */
package com.calderen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.SummaryModel;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

/**
 * 精选配件页面,gridview中的适配
 */
@SuppressWarnings("all")
public class GridViewAdapter extends MBaseAdapter<SummaryModel> {
	private Context mContext;
	private int imageHeight;
	private int imageWidth;
	private int screenWidth;
	public GridViewAdapter(List<SummaryModel> mDatas, Context context,
			int width) {
		super(mDatas, context);
		this.mContext = context;
		screenWidth = width;
	}
	@Override
	public View getItemView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated and given a new holder only when no recycled view is offered;
		// otherwise the holder stored as its tag is read back.
		if(convertView == null) {
			convertView = getInflater().inflate(R.layout.view_index_jingxuanpeijian_2, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		SummaryModel item_summaryModel = (SummaryModel) getItem(position);
		if (!TextUtils.isEmpty(item_summaryModel.pic)) {
			// Only the height is applied to the view: a width of 1080 gives an image 360 pixels
			// high.
			imageHeight = screenWidth / 3;
			imageWidth = screenWidth / 2;
			ViewGroup.LayoutParams param = holder.mGridImage.getLayoutParams();
			param.height = imageHeight;
			holder.mGridImage.setLayoutParams(param);
			Glide.with(mContext).load(StringUtils.parseEmpty(item_summaryModel.pic).trim())
					.fitCenter()
					.dontAnimate()
					.into(holder.mGridImage);
		} else {
			// Clearing the Glide request and the drawable keeps a recycled cell from showing the
			// previous item's picture or receiving it later.
			Glide.clear(holder.mGridImage);
			holder.mGridImage.setImageDrawable(null);
		}
		if(!TextUtils.isEmpty(item_summaryModel.showcaseGoodsName)){
			holder.mTextName.setText(item_summaryModel.showcaseGoodsName);
			
		}
		
		
		String oldPriceStr = item_summaryModel.officialPrice;
		String priceStr = item_summaryModel.price;
		if(!TextUtils.isEmpty(item_summaryModel.price)){
			// Six or more digits drop the fraction ("123456" shows "¥1234"), three to five get a
			// decimal point ("12345" shows "¥123.45"), and one or two are handed to NumberUtils.
			if (priceStr.length() >= 6) {
				holder.mNewPrice.setText("¥"+priceStr.subSequence(0,
						priceStr.length() - 2));
			} else if(priceStr.length() <= 2) {
				holder.mNewPrice.setText(NumberUtils.formatMoneyWithSymbol(priceStr));
			}else {
				holder.mNewPrice.setText("¥"+priceStr.substring(0,
						priceStr.length() - 2)
						+ "."
						+ priceStr.substring(priceStr.length() - 2,
								priceStr.length()));
			}
		}
		
		if (!TextUtils.isEmpty(item_summaryModel.officialPrice)) {
			// The strike-through flag is OR'd into the existing paint flags, so the other flags
			// are kept.
			holder.mOldPrice.getPaint().setFlags(holder.mOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			if (oldPriceStr.length() >= 6) {
				holder.mOldPrice.setText("¥"+oldPriceStr.subSequence(0,
						oldPriceStr.length() - 2));
			} else if(oldPriceStr.length() <= 2) {
				holder.mOldPrice.setText(NumberUtils.formatMoneyWithSymbol(oldPriceStr));
			} else {
				holder.mOldPrice.setText("¥"+oldPriceStr.substring(0,
						oldPriceStr.length() - 2)
						+ "."
						+ oldPriceStr.substring(oldPriceStr.length() - 2,
								oldPriceStr.length()));
			}
			// Both strings, when present, must be plain integers, or Integer.parseInt throws. The
			// official price is made INVISIBLE, keeping its space, when the selling price is equal
			// or higher.
			holder.mOldPrice.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(priceStr)) {
				int oldPrice = Integer.parseInt(oldPriceStr);
				int price = Integer.parseInt(priceStr);
				if (price >= oldPrice) {
					holder.mOldPrice.setVisibility(View.INVISIBLE);
				}
			}
		}
		
		
		return convertView;
	}
	/**
	 * Holds the four child views, which are looked up once per inflated row so later binds skip
	 * findViewById.
	 */
	class ViewHolder{
		ImageView mGridImage;
		TextView mTextName;
		TextView mOldPrice;
		TextView mNewPrice;
		ViewHolder(View viewHolder){
			mGridImage = (ImageView) viewHolder.findViewById(R.id.id_grid_image);
			mTextName = (TextView) viewHolder.findViewById(R.id.id_grid_textname);
			mOldPrice = (TextView) viewHolder.findViewById(R.id.id_grid_oldprice);
			mNewPrice = (TextView) viewHolder.findViewById(R.id.id_grid_nowprice);
			// Runs once per inflated row, because the holder is built only for new views.
			ViewUtil.scaleContentView(viewHolder,R.id.id_linear_jingxuanpeijian);
		}
	}
	
}
