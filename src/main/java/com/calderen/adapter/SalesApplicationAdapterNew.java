/*
 * Shows after-sales orders as an expandable list built from two lists: one of order titles and one
 * of product lists, both indexed by group position. Every child row is a product row, with no
 * expand or collapse rows, so child counts come straight from the inner lists. Group and child ids
 * are just their positions, and ids are declared unstable. New row views are scaled by ViewUtil
 * once at inflation, and their holders sit in the view tag for reuse.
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
import com.calderen.beans.AfterSalesOrderItemBean;
import com.calderen.beans.AfterSalesOrderTitleBean;
import com.calderen.beans.SalesApplicationBean;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.ArrayList;

public class SalesApplicationAdapterNew extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Order titles; index i here pairs with index i in iData.
     */
    private ArrayList<AfterSalesOrderTitleBean> gData;
    /**
     * Products per order; it needs an entry for every group index, or getChildrenCount throws for
     * that group.
     */
    private ArrayList<ArrayList<AfterSalesOrderItemBean>> iData;

    public SalesApplicationAdapterNew(ArrayList<AfterSalesOrderTitleBean> afterSalesTitleList,
                                      ArrayList<ArrayList<AfterSalesOrderItemBean>> itemContentList,
                                      Context context) {
        this.gData = afterSalesTitleList;
        this.iData = itemContentList;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return iData.get(groupPosition).size();
    }

    @Override
    public AfterSalesOrderTitleBean getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public AfterSalesOrderItemBean getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so two groups' children can share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sales_application_head, null);
            // Scaling happens only for newly inflated views; a recycled view keeps the scaling it
            // got when first built.
            ViewUtil.scaleContentView(convertView, R.id.item_sale_application_head_ll);
            holder = new ViewHolderGroup();
            holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.tvorderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        // Concatenating with an empty string hands setText a String rather than an int, which
        // would be read as a resource id.
        holder.tvOrderNumber.setText("" + gData.get(groupPosition).orderNo);
        holder.tvorderTime.setText(gData.get(groupPosition).orderTime);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem holder;
        // Every child row here comes from the same layout, so a recycled view always carries a
        // ViewHolderItem tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sales_application_child, parent, false);
            ViewUtil.scaleContentView(convertView, R.id.item_sale_application_child_ll);
            holder = new ViewHolderItem();
            holder.goodsImg = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.goodsDiscountPrice = (TextView) convertView.findViewById(R.id.goods_original_price);
            holder.goodsOriginalrice = (TextView) convertView.findViewById(R.id.goods_discount_price);
            holder.tvSaleApplication = (TextView) convertView.findViewById(R.id.tv_sale_application);
            holder.tvSaleApplicationCompleted = (TextView) convertView.findViewById(R.id.tv_sale_application_completed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }
        // Fields are read directly from the item bean at this position; a missing inner entry
        // throws IndexOutOfBoundsException.
        String imageUrl = iData.get(groupPosition).get(childPosition).imgUrl;
        String goodsName = iData.get(groupPosition).get(childPosition).goodsName;
        // Glide is given the URL on every bind, so a recycled row's image is replaced by this
        // product's.
        Glide.with(mContext).load(imageUrl)
                .dontAnimate().centerCrop()
                .into(holder.goodsImg);
        holder.tvGoodsName.setText(goodsName);
        int discountPrice = iData.get(groupPosition).get(childPosition).discountPrice;
        int originalPrice = iData.get(groupPosition).get(childPosition).originalPrice;

        // Zero discount: only the original price is shown, in the first color, and the other view
        // is hidden. Otherwise both prices show, the discount in a different color.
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
        return convertView;
    }

    /**
     * Maps one DetailsBean onto a holder and does nothing for null. Its button rule checks
     * handleStatus 0 first, then status 1 or 2, where serviceType 4 shows the completed label,
     * then status 3. Any other status hides both button views.
     */
    private void fillDatas(ViewHolderItem holder, final SalesApplicationBean.BodyBean.DetailsBean detailsBean) {
        if (null != detailsBean) {
            int discountPrice = detailsBean.getDiscountPrice();
            int originalPrice = detailsBean.getOriginalPrice();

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
                holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                holder.tvSaleApplication.setVisibility(View.VISIBLE);
                holder.tvSaleApplication.setClickable(true);
                holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
            } else if (detailsBean.getStatus() == 1) {
                if (detailsBean.getServiceType() == 4) {
                    holder.tvSaleApplicationCompleted.setVisibility(View.VISIBLE);
                    holder.tvSaleApplicationCompleted.setText("退货完成");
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
                if (detailsBean.getServiceType() == 3 || detailsBean.getServiceType() == 4 || detailsBean.getServiceType() == 5) {
                    holder.tvSaleApplication.setClickable(true);
                    holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_bt);
                } else {
                    holder.tvSaleApplication.setClickable(false);
                    holder.tvSaleApplication.setBackgroundResource(R.drawable.sales_grey_cancel_bt);
                }
            } else {
                holder.tvSaleApplicationCompleted.setVisibility(View.GONE);
                holder.tvSaleApplication.setVisibility(View.GONE);
            }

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
     * Subviews of a product row, looked up once when the row is inflated.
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
     * Subviews of an order header row, looked up once when the row is inflated.
     */
    private static class ViewHolderGroup {
        private TextView tvOrderNumber;
        private TextView tvorderTime;
        private TextView tvServiceStatus;
    }

}
