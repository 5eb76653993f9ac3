/*
 * Fills each cell of a goods grid for the seckill list: a picture sized to a 4:3 height-to-width
 * box derived from the width passed in, the show name, the seckill price and struck-through sale
 * price, and a status badge. Prices arrive as ints whose last two digits are the fraction, and are
 * turned into strings, padded and formatted. The badge turns grey with the sold-out text when no
 * stock is left, and it also turns grey when the adapter was built with onGoing equal to 2.
 */
package com.calderen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.KillInfoBean;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

/**
 * 秒杀商品gridview中的适配
 */
public class MiaoShaAdapter extends MBaseAdapter<KillInfoBean.BodyBean.GoodsListBean> {

    private Context mContext;
    private int imageHeight;
    private int imageWidth;
    private int screenWidth;
    private List<KillInfoBean.BodyBean.GoodsListBean> mDatas;
    /**
     * Fixed for the adapter's lifetime; the value 2 greys every badge after the per-item stock
     * check.
     */
    private int onGoing;

    public MiaoShaAdapter(List<KillInfoBean.BodyBean.GoodsListBean> mDatas,
                          Context context, int width, int onGoing) {
        super(mDatas, context);
        this.mContext = context;
        screenWidth = width;
        this.mDatas = mDatas;
        this.onGoing = onGoing;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_recycleview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        KillInfoBean.BodyBean.GoodsListBean item_MiaoShaListBean = (KillInfoBean.BodyBean.GoodsListBean) getItem(position);

        if (item_MiaoShaListBean.getShowName() != null) {
            holder.gridShowname.setText(item_MiaoShaListBean.getShowName());
        }
        if (!TextUtils.isEmpty(item_MiaoShaListBean.getShowPic())) {
            // 高:宽按照比例4:3
            imageWidth  = screenWidth * 2 / 7;
            imageHeight = imageWidth * 4 / 3;
            ViewGroup.LayoutParams param = holder.imkill.getLayoutParams();
            param.height   = imageHeight;
            param.width   = imageWidth;
            holder.imkill.setLayoutParams(param);
            Glide.with(mContext).load(StringUtils.parseEmpty(item_MiaoShaListBean.getShowPic()).trim()).fitCenter().dontAnimate().into(holder.imkill);
        } else {
            // Loading a null model through Glide replaces any earlier request on the recycled
            // ImageView, so the previous item's picture is not kept.
            Glide.with(mContext).load((String) null).into(holder.imkill);
        }
        String oldPriceStr = Integer.toString(item_MiaoShaListBean.getSalePrice());
        String priceStr = Integer.toString(item_MiaoShaListBean.getSeckillPrice());

        // The raw digits set here are replaced by the formatted prices further down.
        if (!TextUtils.isEmpty(oldPriceStr)) {
            holder.gridSalePrice.setText(oldPriceStr);
        }
        if (!TextUtils.isEmpty(priceStr)) {
            holder.gridSeckillPrice.setText(priceStr);
        }

        int leftNum = item_MiaoShaListBean.getLeftNum();

        int redColor = mContext.getResources().getColor(R.color.red_F15353);
        int redGrey = mContext.getResources().getColor(R.color.grey_ADADAD);

        // Zero or negative stock switches to the grey sold-out badge; the else branch puts back
        // the background captured in the ViewHolder, so a recycled view that was grey regains it.
        if(leftNum <= 0){
            holder.gridSeckillLL.setBackgroundResource(R.drawable.btnbg_grey_rectangle);
            holder.gridSeckillStatus.setText("已售罄");
            holder.gridSeckillStatus.setTextColor(redGrey);
        }else{
            holder.gridSeckillLL.setBackgroundDrawable(holder.defaultSeckillBg);
            holder.gridSeckillStatus.setText("特价");
            holder.gridSeckillStatus.setTextColor(redColor);
        }

        // The last two digits are the fraction, padded with zeros ("5" shows " ¥0.05"). "12345"
        // shows " ¥123.45", and six or more digits drop them, so "123456" shows " ¥1234". The sale
        // price follows the same rule without the leading space.
        while (priceStr.length() < 3) {
            priceStr = "0" + priceStr;
        }
        if (priceStr.length() >= 6) {
            holder.gridSeckillPrice.setText(" ¥" + priceStr.subSequence(0, priceStr.length() - 2));
        } else {
            holder.gridSeckillPrice.setText(" ¥" + priceStr.substring(0, priceStr.length() - 2) + "." + priceStr.substring(priceStr.length() - 2, priceStr.length()));
        }
        if (oldPriceStr != null) {
            while (oldPriceStr.length() < 3) {
                oldPriceStr = "0" + oldPriceStr;
            }
            if (oldPriceStr.length() >= 6) {
                holder.gridSalePrice.setText("¥" + oldPriceStr.subSequence(0, oldPriceStr.length() - 2));
            } else {
                holder.gridSalePrice.setText("¥" + oldPriceStr.substring(0, oldPriceStr.length() - 2) + "." + oldPriceStr.substring(oldPriceStr.length() - 2, oldPriceStr.length()));
            }
        }
        int oldPrice = item_MiaoShaListBean.getSalePrice();
        int price = item_MiaoShaListBean.getSeckillPrice();
        // Only a sale price below the seckill price hides it; equal prices stay visible, and
        // INVISIBLE keeps the cell's layout.
        if (oldPrice < price) {
            holder.gridSalePrice.setVisibility(View.INVISIBLE);
        } else {
            holder.gridSalePrice.setVisibility(View.VISIBLE);
        }
        // setFlags replaces all paint flags with just these two, rather than adding to the
        // existing ones.
        holder.gridSalePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置原价带删除线和抗锯齿

        // 状态为2时置灰
        if(onGoing == 2){
            holder.gridSeckillLL.setBackgroundResource(R.drawable.btnbg_grey_rectangle);
            holder.gridSeckillStatus.setTextColor(redGrey);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imkill;
        TextView gridShowname;
        TextView gridSeckillPrice;
        TextView gridSalePrice;
        LinearLayout gridSeckillLL;
        TextView gridSeckillStatus;
        /**
         * Background of the badge as inflated, kept so in-stock items can restore it after a
         * sold-out item greyed the same recycled view.
         */
        Drawable defaultSeckillBg;

        /**
         * 初始化控件
         */
        ViewHolder(View viewHolder) {
            imkill = (ImageView) viewHolder.findViewById(R.id.im_kill);
            gridShowname = (TextView) viewHolder.findViewById(R.id.id_recycle_showname);
            gridSeckillPrice = (TextView) viewHolder.findViewById(R.id.idbtn_recycle_seckillPrice);
            gridSeckillStatus = (TextView) viewHolder.findViewById(R.id.idbtn_recycle_seckillStatus);
            gridSeckillLL = (LinearLayout) viewHolder.findViewById(R.id.idll_recycle_seckill);
            // Read right after lookup, before any bind has changed it.
            defaultSeckillBg = gridSeckillLL.getBackground();
            gridSalePrice = (TextView) viewHolder.findViewById(R.id.id_recycle_salePrice);
            ViewUtil.scaleContentView(viewHolder, R.id.layout_item);
        }
    }

}
