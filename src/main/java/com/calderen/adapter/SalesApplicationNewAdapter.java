/*
 * Feeds an expandable list in which each group is one order (a BodyBean) and each child is one of
 * that order's detail items. Groups show the order number and time, and children show the image,
 * name, prices, gift text and an after-sale request button. getChildrenCount caps a group at three
 * children unless its isMore flag is set. getChildView reads the same flag to place a show-all or
 * collapse row on the last visible child, and clicking that row flips isMore and calls
 * notifyDataSetChanged so counts and rows are rebuilt. Tapping an enabled request button copies
 * the item's fields into an Intent for FillCauseSaleActivity, and both row types reuse views
 * through holders stored as view tags.
 */
package com.calderen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.activity.FillCauseSaleActivity;
import com.calderen.android.app.R;
import com.calderen.beans.SalesApplicationBean;
import com.calderen.beans.SalesApplicationBean.BodyBean;
import com.calderen.toc.lib.base.utils.NumberUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;

public class SalesApplicationNewAdapter extends BaseExpandableListAdapter {
	/**
	 * This is the list passed to the constructor, not a copy. Group and child positions index
	 * straight into it and into each entry's getDetails(), so any change to it needs a
	 * notifyDataSetChanged call to keep the counts in step.
	 */
	public ArrayList<BodyBean> datas;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Scratch fields written only by the request-button click handler just before it builds the
	 * Intent, so they hold the values of the last tapped item.
	 */
	int discountPrices;
	int originalPrices;

	String orderId;
	String orderDetailId;
	String imgUrl;
	String servicePhone;
	String goodsNames;
	String gift;


	public SalesApplicationNewAdapter(Context context, ArrayList<BodyBean> bodyBeans) {
		this.datas = bodyBeans;
		this.mContext = context;
		// This inflater is used only for group rows; getChildView makes a fresh LayoutInflater
		// from mContext instead.
		inflater = LayoutInflater.from(mContext);
	}


	@Override
	public int getGroupCount() {
		return datas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// For example, with 5 details the count is 3 while isMore is false and 5 once it is true.
		// With 2 details the count is 2. With exactly 3 details the count is 3 either way.
		int size = datas.get(groupPosition).getDetails().size();
        if (size >= 3 && !datas.get(groupPosition).isMore) {
			size = 3;
		}
		return size;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolderGroup holder_g = null;
		// Group rows are inflated with no parent, unlike child rows. Scaling runs only when a row
		// is first created, because a reused row was already scaled.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_sales_application_head, null);
			ViewUtil.scaleContentView(convertView, R.id.item_sale_application_head_ll);
			holder_g = new ViewHolderGroup();
			holder_g.tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
			holder_g.tvorderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
			holder_g.tvServiceStatus = (TextView) convertView.findViewById(R.id.tv_service_status);
			convertView.setTag(holder_g);
		} else {//可以减少界面的创建
			holder_g = (ViewHolderGroup) convertView.getTag();
		}

		// Concatenating with an empty string turns the order number into text whatever its type.
		holder_g.tvOrderNumber.setText("" + datas.get(groupPosition).getOrderNo());
		holder_g.tvorderTime.setText(datas.get(groupPosition).getOrderTime());
		// The status label is a fixed "completed" string for every group and is not read from the
		// order.
		holder_g.tvServiceStatus.setText("已完成");

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		ViewHolderItem holderItem = null;

		if (convertView == null) {
			// Inflating with the parent but attachToRoot set to false keeps the layout params of
			// the XML root without adding the row to the list twice.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sales_application_child, parent, false);

			ViewUtil.scaleContentView(convertView, R.id.item_sale_application_child_ll);
			holderItem = new ViewHolderItem();
			holderItem.goodsImg = convertView.findViewById(R.id.goods_img);
			holderItem.tvGoodsName = convertView.findViewById(R.id.tv_goods_name);
			holderItem.goodsDiscountPrice = convertView.findViewById(R.id.goods_discount_price);
			holderItem.goodsOriginalrice = convertView.findViewById(R.id.goods_original_price);
			holderItem.tvSaleApplication = convertView.findViewById(R.id.tv_sale_application);
			holderItem.tvSaleApplicationCompleted = convertView.findViewById(R.id.tv_sale_application_completed);
			holderItem.button = (TextView) convertView.findViewById(R.id.button);
			holderItem.imShowMore = (ImageView) convertView.findViewById(R.id.im_show_more);
			holderItem.llShowMore = (RelativeLayout) convertView.findViewById(R.id.ll_show_more);
			holderItem.llGift = (LinearLayout) convertView.findViewById(R.id.gift_ll);
			holderItem.tvGiftLable = (TextView) convertView.findViewById(R.id.gift_lable_tv);
			holderItem.tvGiftDesc = (TextView) convertView.findViewById(R.id.gift_desc_tv);
			holderItem.rlGift = (RelativeLayout) convertView.findViewById(R.id.view_gift_ll);

			convertView.setTag(holderItem);
		} else {
			//减少界面创建
			holderItem = (ViewHolderItem) convertView.getTag();
		}
		// childPosition is always below the capped count from getChildrenCount, so this lookup
		// stays inside the details list.
		BodyBean.DetailsBean detailsBean = datas.get(groupPosition).getDetails().get(childPosition);
		if (detailsBean == null) {
			return null;
		} else {

			// Stores the position pair as "group child" text, for example "1 2". The click handler
			// splits it on the space to find the item at tap time.
			holderItem.tvSaleApplication.setTag(groupPosition + " " + childPosition);

			//点击申请售后 进入填写页面进行提交申请
			holderItem.tvSaleApplication.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String tag = (String) v.getTag();
					String[] split = tag.split(" ");
					int mGroupPostion = Integer.parseInt(split[0]);
					int mChildPostion = Integer.parseInt(split[1]);
					// The empty-string prefixes turn the ids and URL into strings for the Intent
					// extras.
					orderId = "" + datas.get(mGroupPostion).getOrderId();
					orderDetailId = "" + datas.get(mGroupPostion).getDetails().get(mChildPostion).getOrderDetailId();
					imgUrl = "" + datas.get(mGroupPostion).getDetails().get(mChildPostion).getImgUrl();
					servicePhone = datas.get(mGroupPostion).getServicePhone();
					goodsNames = datas.get(mGroupPostion).getDetails().get(mChildPostion).getGoodsName();
					discountPrices = datas.get(mGroupPostion).getDetails().get(mChildPostion).getDiscountPrice();
					originalPrices = datas.get(mGroupPostion).getDetails().get(mChildPostion).getOriginalPrice();
					gift = datas.get(mGroupPostion).getDetails().get(mChildPostion).getGift();

					Intent intent = new Intent(mContext, FillCauseSaleActivity.class);
					intent.putExtra("orderId", orderId);
					intent.putExtra("orderDetailId", orderDetailId);
					intent.putExtra("imgUrl", imgUrl);
					intent.putExtra("servicePhone", servicePhone);
					intent.putExtra("goodsName", goodsNames);
					intent.putExtra("gift", gift);
					// A discount of 0 means no discount, matching fillDatas, so the extra is left
					// out in that case. The original price is always sent.
					if (discountPrices != 0){
						intent.putExtra("discountPrice", discountPrices);
					}
					intent.putExtra("originalPrice", originalPrices);

					mContext.startActivity(intent);
				}
			});
			String goodsName = detailsBean.getGoodsName();
			holderItem.tvGoodsName.setText(goodsName);
			// Resets the show-more text and icon to their expand state, because a recycled row may
			// still show the collapse version.
			holderItem.button.setText("显示全部");
			holderItem.imShowMore.setImageResource(R.mipmap.icon_my_all);
			// fillDatas sets the goods name again, along with the prices, button state, image and
			// gift row.
			fillDatas(holderItem, detailsBean);

			// With 5 details and the group collapsed, only child 2 shows the "show all" control.
			// Once expanded, only child 4 shows "tap to collapse". Groups with 3 or fewer details
			// never show the control.
			if (datas.get(groupPosition).getDetails().size() <= 3) {//售后的商品数量不超过3 //没有更多按钮
				holderItem.llShowMore.setVisibility(View.GONE);
			} else {//售后的商品大于3
				if (!datas.get(groupPosition).isMore) {
					if (childPosition == 2) {
						holderItem.llShowMore.setVisibility(View.VISIBLE);
						holderItem.button.setText("显示全部");
						holderItem.imShowMore.setImageResource(R.mipmap.icon_my_all);
						holderItem.llShowMore.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// groupPosition is captured as a final parameter, so the flag
								// changes on the group this row was bound for.
								datas.get(groupPosition).isMore = true;
								// Refreshing makes the list ask getChildrenCount again, so the
								// hidden children appear, or disappear after a collapse.
								notifyDataSetChanged();
							}
						});
					} else {
						holderItem.llShowMore.setVisibility(View.GONE);
					}
				} else {
					if (childPosition == datas.get(groupPosition).getDetails().size() - 1) {
						holderItem.llShowMore.setVisibility(View.VISIBLE);
						holderItem.button.setText("点击收起");
						holderItem.imShowMore.setImageResource(R.mipmap.icon_my_all_up);
						holderItem.llShowMore.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								datas.get(groupPosition).isMore = false;
								notifyDataSetChanged();
							}
						});
					} else {
						holderItem.llShowMore.setVisibility(View.GONE);
					}
				}
			}

		}
		return convertView;
	}

	/**
	 * Binds one detail item onto a holder. Each branch sets visibility on the views it touches, so
	 * a recycled row does not keep the state of the item it showed before.
	 */
	private void fillDatas(ViewHolderItem holderItem, BodyBean.DetailsBean detailsBean) {

		int discountPrice = detailsBean.getDiscountPrice();
		int originalPrice = detailsBean.getOriginalPrice();
		// With no discount, the original price goes unlabelled into the discount view and the
		// original-price view is hidden. For example, a discount of 0 and an original price of
		// 1999 shows only formatMoneyWithSymbol("1999").
		if (discountPrice == 0) {
			holderItem.goodsOriginalrice.setVisibility(View.GONE);
			holderItem.goodsDiscountPrice.setVisibility(View.VISIBLE);
			holderItem.goodsDiscountPrice.setText(NumberUtils.formatMoneyWithSymbol("" + originalPrice));
		} else {
			holderItem.goodsDiscountPrice.setVisibility(View.VISIBLE);
			// Prices pass through as decimal strings, and NumberUtils decides how they appear with
			// the currency symbol.
			holderItem.goodsDiscountPrice.setText("折后:" + NumberUtils.formatMoneyWithSymbol("" + discountPrice));
			holderItem.goodsOriginalrice.setVisibility(View.VISIBLE);
			holderItem.goodsOriginalrice.setText("售价:" + NumberUtils.formatMoneyWithSymbol("" + originalPrice));
		}
		/**
		 * 判断handleStatus 处理状态
		 * 如果处理状态为无申请，则申请售后按钮可见，字体黑色，可以点击
		 * 如果有申请，则按售后类型和状态决定按钮状态，售后完成时只显示完成文字
		 * */
		if (detailsBean.getHandleStatus() == 0) {//无申请
			holderItem.tvSaleApplicationCompleted.setVisibility(View.GONE);
			holderItem.tvSaleApplication.setVisibility(View.VISIBLE);
			holderItem.tvSaleApplication.setClickable(true);
			holderItem.tvSaleApplication.setEnabled(true);
			holderItem.tvSaleApplication.setTextColor(Color.parseColor("#1e1d1d"));//黑色
			holderItem.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);

		} else {//有申请
			if (detailsBean.getServiceType() == 1) {//退货申请
				if (detailsBean.getStatus() == 4) {//退货完成
					holderItem.tvSaleApplicationCompleted.setVisibility(View.VISIBLE);
					holderItem.tvSaleApplicationCompleted.setText("退货完成");
					holderItem.tvSaleApplication.setVisibility(View.GONE);
					holderItem.tvSaleApplication.setEnabled(false);
					holderItem.tvSaleApplication.setClickable(false);
				} else if (detailsBean.getStatus() == 3 || detailsBean.getStatus() == 5) {//可以重新申请
					holderItem.tvSaleApplicationCompleted.setVisibility(View.GONE);
					holderItem.tvSaleApplication.setVisibility(View.VISIBLE);
					holderItem.tvSaleApplication.setEnabled(true);
					holderItem.tvSaleApplication.setClickable(true);
					holderItem.tvSaleApplication.setTextColor(Color.parseColor("#1e1d1d"));//黑色
					holderItem.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
				} else {
					holderItem.tvSaleApplicationCompleted.setVisibility(View.GONE);
					holderItem.tvSaleApplication.setVisibility(View.VISIBLE);
					holderItem.tvSaleApplication.setClickable(false);
					holderItem.tvSaleApplication.setEnabled(false);
					holderItem.tvSaleApplication.setTextColor(Color.parseColor("#959595"));//灰色
					holderItem.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_cancel_bt);

				}
			} else if (detailsBean.getServiceType() == 2) {//换货申请
				if (detailsBean.getStatus() == 2) {//换货完成
					holderItem.tvSaleApplicationCompleted.setVisibility(View.VISIBLE);
					holderItem.tvSaleApplicationCompleted.setText("换货完成");
					holderItem.tvSaleApplication.setVisibility(View.GONE);
					holderItem.tvSaleApplication.setClickable(false);
					holderItem.tvSaleApplication.setEnabled(false);
				} else if (detailsBean.getStatus() == 3 || detailsBean.getStatus() == 5) {//可以重新申请
					holderItem.tvSaleApplicationCompleted.setVisibility(View.GONE);
					holderItem.tvSaleApplication.setVisibility(View.VISIBLE);
					holderItem.tvSaleApplication.setEnabled(true);
					holderItem.tvSaleApplication.setClickable(true);
					holderItem.tvSaleApplication.setTextColor(Color.parseColor("#1e1d1d"));//黑色
					holderItem.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
				} else {
					holderItem.tvSaleApplicationCompleted.setVisibility(View.GONE);
					holderItem.tvSaleApplication.setVisibility(View.VISIBLE);
					holderItem.tvSaleApplication.setClickable(false);
					holderItem.tvSaleApplication.setEnabled(false);
					holderItem.tvSaleApplication.setTextColor(Color.parseColor("#959595"));//灰色
					holderItem.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_cancel_bt);
				}
			} else if (detailsBean.getServiceType() == 3) {
				holderItem.tvSaleApplicationCompleted.setVisibility(View.GONE);
				holderItem.tvSaleApplication.setVisibility(View.VISIBLE);
				// For service type 3 the button stays visible in every status and no completed
				// label is shown. Statuses 2, 3 and 5 enable the button, and any other status
				// greys it out.
				if (detailsBean.getStatus() == 3 || detailsBean.getStatus() == 2 || detailsBean.getStatus() == 5) {//可以重新申请
					holderItem.tvSaleApplication.setClickable(true);
					holderItem.tvSaleApplication.setEnabled(true);
					holderItem.tvSaleApplication.setTextColor(Color.parseColor("#1e1d1d"));//黑色
					holderItem.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
				} else {
					holderItem.tvSaleApplication.setClickable(false);
					holderItem.tvSaleApplication.setEnabled(false);
					holderItem.tvSaleApplication.setTextColor(Color.parseColor("#959595"));//灰色
					holderItem.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_cancel_bt);
				}


			} else {
				//其他类型
				holderItem.tvSaleApplicationCompleted.setVisibility(View.GONE);
				// Any other service type hides both the button and the completed label. The
				// button's enabled state is left as it was.
				holderItem.tvSaleApplication.setVisibility(View.GONE);
			}
		}

		String imageUrl = detailsBean.getImgUrl();
		// Glide loads the image into this row's ImageView. dontAnimate skips the transition, so a
		// reused row shows the new image directly.
		Glide.with(mContext).load(imageUrl).dontAnimate().centerCrop().into(holderItem.goodsImg);
		String goodsName = detailsBean.getGoodsName();
		holderItem.tvGoodsName.setText(goodsName);

		String gift = detailsBean.getGift();

		// TextUtils.isEmpty is true for both null and an empty string, so either case hides the
		// whole gift row.
		if (TextUtils.isEmpty(gift)) {
			holderItem.llGift.setVisibility(View.GONE);

		} else {
			holderItem.llGift.setVisibility(View.VISIBLE);
			// The white background is set again on each bind. The gift label view is not written
			// here and keeps its layout text.
			holderItem.rlGift.setBackgroundColor(Color.parseColor("#ffffff"));
			holderItem.tvGiftDesc.setText(gift);

		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list deliver click events on child rows.
		return true;
	}


	/**
	 * Caches the three group-row text views so that reused group rows skip findViewById.
	 */
	private static class ViewHolderGroup {

		private TextView tvOrderNumber;
		private TextView tvorderTime;
		private TextView tvServiceStatus;
	}

	/**
	 * Caches every child-row view that getChildView and fillDatas write, so reused child rows skip
	 * the lookups.
	 */
	private static class ViewHolderItem {
		private ImageView goodsImg;
		private TextView tvGoodsName;
		private TextView goodsDiscountPrice;
		private TextView goodsOriginalrice;
		private TextView tvSaleApplication;
		private TextView tvSaleApplicationCompleted;
		private TextView button;
		private ImageView imShowMore;
		private RelativeLayout llShowMore;

		private LinearLayout llGift;
		private TextView tvGiftLable;
		private TextView tvGiftDesc;
		private RelativeLayout rlGift;
	}
}
