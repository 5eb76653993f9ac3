/*
 * Shows an expandable list of after-sales orders: each group row is one order header, and its
 * child rows are that order's products with price and after-sales button state. Groups with four
 * or more products start collapsed. While collapsed, the fourth child row becomes an expand row,
 * and once expanded a collapse row is added past the last product. The per-order isMore flag in
 * the shared datas list holds this state. The click rows flip that flag and call
 * notifyDataSetChanged. The list then asks getChildrenCount and getChildView again, which read the
 * flag to decide which rows exist.
 */
package com.calderen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.SalesApplicationBean;

import java.util.ArrayList;

public class SalesApplicationAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Public and shared with callers by reference. Each BodyBean's isMore flag is the only
     * expand/collapse state, so a caller changing the list or a flag must call
     * notifyDataSetChanged for rows to be recounted.
     */
    public ArrayList<SalesApplicationBean.BodyBean> datas;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from the context and reused for every group row.
     */
    public SalesApplicationAdapter(Context context, ArrayList<SalesApplicationBean.BodyBean> data) {
        this.datas = data;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Worked example: 6 details collapsed gives 4 rows (3 products plus the expand row);
        // expanded gives 7 (6 products plus the collapse row). With 3 or fewer details there is no
        // extra row at all.
        int size = datas.get(groupPosition).getDetails().size();
        // The threshold 4 here must match the size check in getChildView and the childPosition ==
        // 3 test there, or row counts and row contents disagree.
        if (size >= 4) {
            if (datas.get(groupPosition).isMore) {
                size++;
            } else {
                size = 4;
            }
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
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        // A new row view and holder are built only when nothing is recycled; the holder rides on
        // the view tag so later binds skip findViewById.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_sales_application_head, null);
            holder = new ViewHolderGroup();
            holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.tvorderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.tvServiceStatus = (TextView) convertView.findViewById(R.id.tv_service_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        // Concatenating with an empty string turns the id into a String; passing a bare int to
        // TextView.setText would be taken as a string resource id.
        holder.tvOrderNumber.setText("" + datas.get(groupPosition).getOrderId());
        holder.tvorderTime.setText(datas.get(groupPosition).getOrderTime());
        // The status text is the same constant for every group and is not read from the order
        // data.
        holder.tvServiceStatus.setText("已完成");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem holder = null;
        // recycled "more"/"collapse" rows carry no holder
        if (null == convertView || null == convertView.getTag()) {
            // Product rows are inflated against the parent without attaching, so their layout
            // params come from the parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sales_application_child, parent, false);
            holder = new ViewHolderItem();
            holder.goodsImg = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.goodsDiscountPrice = (TextView) convertView.findViewById(R.id.goods_discount_price);
            holder.goodsOriginalrice = (TextView) convertView.findViewById(R.id.goods_original_price);
            holder.tvSaleApplication = (TextView) convertView.findViewById(R.id.tv_sale_application);
            holder.tvSaleApplicationCompleted = (TextView) convertView.findViewById(R.id.tv_sale_application_completed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }


        // the expanded list has one extra "collapse" row past the last detail
        final SalesApplicationBean.BodyBean.DetailsBean detailsBean = childPosition < datas.get(groupPosition).getDetails().size()
                ? (SalesApplicationBean.BodyBean.DetailsBean) datas.get(groupPosition).getDetails().get(childPosition)
                : null;

        // Below the threshold every position maps to a real detail, so no click row is ever built
        // for this group.
        if (datas.get(groupPosition).getDetails().size() < 4) {
            fillDatas(holder, detailsBean);
        } else {
            if (datas.get(groupPosition).isMore) {
                // In expanded mode the index equal to the details size is the extra row counted in
                // getChildrenCount.
                if (childPosition == datas.get(groupPosition).getDetails().size()) {
                    TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_click_up, null)
                            .findViewById(R.id.tv);
                    tv.setText("点击收起");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the flag and notifying makes getChildrenCount fall back to
                            // 4, collapsing the group on the next layout pass.
                            datas.get(groupPosition).isMore = false;
                            notifyDataSetChanged();
                        }
                    });
                    // The click row carries no tag, which is why the recycle check above inflates
                    // a fresh product row when this view is reused.
                    convertView = tv;
                } else {
                    fillDatas(holder, detailsBean);
                }
            } else {
                // Collapsed mode: row 3 is the expand row, so only details 0 to 2 are shown even
                // when the order has exactly 4 products.
                if (childPosition == 3) {
                    View clickview = View.inflate(parent.getContext(), R.layout.item_click_up, null);
                    TextView tv = (TextView) clickview.findViewById(R.id.tv);
                    tv.setText("点击查看更多");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting the flag makes getChildrenCount return details size plus
                            // one, revealing every product and the collapse row.
                            datas.get(groupPosition).isMore = true;
                            notifyDataSetChanged();
                        }
                    });
                    convertView = clickview;
                } else {
                    fillDatas(holder, detailsBean);
                }
            }

        }
        return convertView;
    }

    /**
     * Binds one product into a recycled holder. A null bean leaves the holder untouched. Every
     * status branch below sets the visibility of both button views, so a recycled row never keeps
     * a previous product's button state.
     */
    private void fillDatas(ViewHolderItem holder, final SalesApplicationBean.BodyBean.DetailsBean detailsBean) {
        if (null != detailsBean) {
            int discountPrice = detailsBean.getDiscountPrice();
            int originalPrice = detailsBean.getOriginalPrice();

            // A zero discount price means no discount: for original 120 the main price view shows
            // "120" and the second view is hidden; for discount 80 it shows "80" in a different
            // color and the second view shows "120".
            if (discountPrice == 0) {
                holder.goodsOriginalrice.setVisibility(View.GONE);
                holder.goodsDiscountPrice.setTextColor(Color.parseColor("#868686"));
                holder.goodsDiscountPrice.setText("" + originalPrice);
            } else {
                holder.goodsOriginalrice.setVisibility(View.VISIBLE);
                holder.goodsOriginalrice.setText("" + originalPrice);
                holder.goodsDiscountPrice.setTextColor(Color.parseColor("#f80a0a"));
                holder.goodsDiscountPrice.setText("" + discountPrice);
            }
            //售后按钮
            if (detailsBean.getHandleStatus() == 0) {
                // handleStatus 0 is checked first, so it yields the enabled button whatever status
                // and serviceType hold.
                holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                holder.tvSaleApplication.setVisibility(View.VISIBLE);
                holder.tvSaleApplication.setClickable(true);
                holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
            } else if (detailsBean.getStatus() == 1) {
                // serviceType 4 replaces the button with the completed label; its text is set here
                // only, since other branches hide it.
                if (detailsBean.getServiceType() == 4) {
                    holder.tvSaleApplicationCompleted.setVisibility(View.VISIBLE);
                    holder.tvSaleApplicationCompleted.setText("退货完成");
                    holder.tvSaleApplication.setClickable(false);
                    holder.tvSaleApplication.setVisibility(View.GONE);
                } else {
                    // serviceType 3 or 5 keeps the button enabled; any other type shows it
                    // disabled with the cancel background.
                    if (detailsBean.getServiceType() == 3 || detailsBean.getServiceType() == 5) {
                        holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                        holder.tvSaleApplication.setVisibility(View.VISIBLE);
                        holder.tvSaleApplication.setClickable(true);
                        holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
                    } else {
                        holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                        holder.tvSaleApplication.setVisibility(View.VISIBLE);
                        holder.tvSaleApplication.setClickable(false);
                        holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_cancel_bt);
                    }

                }
            } else if (detailsBean.getStatus() == 2) {
                if (detailsBean.getServiceType() == 4) {
                    holder.tvSaleApplicationCompleted.setVisibility(View.VISIBLE);
                    holder.tvSaleApplicationCompleted.setText("换货完成");
                    holder.tvSaleApplication.setClickable(false);
                    holder.tvSaleApplication.setVisibility(View.GONE);
                } else {
                    if (detailsBean.getServiceType() == 3 || detailsBean.getServiceType() == 5) {
                        holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                        holder.tvSaleApplication.setVisibility(View.VISIBLE);
                        holder.tvSaleApplication.setClickable(true);
                        holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
                    } else {
                        holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                        holder.tvSaleApplication.setVisibility(View.VISIBLE);
                        holder.tvSaleApplication.setClickable(false);
                        holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_cancel_bt);
                    }
                }
            } else if (detailsBean.getStatus() == 3) {
                holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                holder.tvSaleApplication.setVisibility(View.VISIBLE);
                // Status 3 never shows the completed label; serviceType 3, 4 or 5 enables the
                // button, any other disables it.
                if (detailsBean.getServiceType() == 3 || detailsBean.getServiceType() == 4 || detailsBean.getServiceType() == 5) {
                    holder.tvSaleApplication.setClickable(true);
                    holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
                } else {
                    holder.tvSaleApplication.setClickable(false);
                    holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_cancel_bt);
                }
            } else {
                // Any other status shows neither the button nor the completed label.
                holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                holder.tvSaleApplication.setVisibility(View.GONE);
            }

            // The image is requested on every bind; Glide loading into an ImageView replaces any
            // earlier request on that view, so a recycled row does not show a stale image.
            String imageUrl = detailsBean.getImgUrl();
            String goodsName = detailsBean.getGoodsName();
            //图片
            Glide.with(mContext).load(imageUrl)
                    .dontAnimate().centerCrop()
                    .into(holder.goodsImg);
            //名称
            holder.tvGoodsName.setText(goodsName);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the product row's subviews found once at inflation.
     */
    private static class ViewHolderItem {
        private ImageView goodsImg;
        private TextView tvGoodsName;
        private TextView goodsDiscountPrice;
        private TextView goodsOriginalrice;
        private TextView tvSaleApplication;
        private TextView tvSaleApplicationCompleted;
    }

    /**
     * Caches the order header's subviews found once at inflation.
     */
    private static class ViewHolderGroup {
        private TextView tvOrderNumber;
        private TextView tvorderTime;
        private TextView tvServiceStatus;
    }

}
