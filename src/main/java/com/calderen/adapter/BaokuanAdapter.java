/*
 * Fills grid cells of featured goods: each SummaryModel gets an image, a name, an optional colored
 * mark label, and a current and original price. Sizes are derived from the screen width passed to
 * the constructor, so cells scale with the display. getItemView reuses convertView through the
 * holder stored in its tag, and each part is updated only when its source field is non-empty.
 * Prices are digit strings formatted into ¥ text; the original price is struck through, and it is
 * hidden when the current price is not lower.
 */
package com.calderen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.beans.SummaryModel;
import com.calderen.toc.lib.base.utils.StringUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;

import java.util.List;

public class BaokuanAdapter extends MBaseAdapter<SummaryModel> {
    /**
     * screenWidth is the width passed in; imageWidth and imageHeight are derived from it and
     * recomputed on each bind that has a picture.
     */
    private int screenWidth;
    private Context mContext;
    private int imageWidth;
    private int imageHeight;
    public BaokuanAdapter(List<SummaryModel> mDatas, Context context, int width) {
        super(mDatas, context);
        this.mContext = context;
        this.screenWidth = width;
        this.imageWidth = width/4;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view builds and stores its holder, which also scales the cell once; a recycled
        // view returns that same holder from its tag.
        if(convertView==null){
            convertView = getInflater().inflate(R.layout.item_gridbaokuan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        SummaryModel item_summaryModel = (SummaryModel) getItem(position);
        if (!TextUtils.isEmpty(item_summaryModel.pic)) {
            //重新计算ImageView的宽高
            imageHeight = screenWidth/3;
            // For a 1080-pixel width this gives height 360 (set just above) and imageWidth 270;
            // only the height is applied to the image view.
            imageWidth = screenWidth/4;
            //根据宽高重新设置itemImage的大小
            ViewGroup.LayoutParams param = holder.mImage.getLayoutParams();
            param.height = imageHeight;
            holder.mImage.setLayoutParams(param);
            // Glide ties the load to the target view, so a recycled cell's new load takes the
            // place of its previous one.
            Glide.with(mContext)
                    .load(StringUtils.parseEmpty(item_summaryModel.pic).trim())
                    .fitCenter()
                    .dontAnimate()
                    .into(holder.mImage);
        }
        if (!TextUtils.isEmpty(item_summaryModel.showcaseGoodsName)) {
            //计算textview的宽度
            int textWeight = imageWidth * 2 /3;
            //根据宽度设置textname大小
            ViewGroup.LayoutParams param = holder.mTextName.getLayoutParams();
            // The width is two thirds of imageWidth, so 270 gives 180. Without a picture
            // imageWidth keeps the constructor's screenWidth/4.
            param.width = textWeight;
            holder.mTextName.setLayoutParams(param);
            holder.mTextName.setText(item_summaryModel.showcaseGoodsName);
        }
        // The label needs both text and color; with a 1080 width it becomes 90 wide and 45 high.
        if (!TextUtils.isEmpty(item_summaryModel.markContent)
                &&!TextUtils.isEmpty(item_summaryModel.markColor) ) {
            String makeContent = item_summaryModel.markContent;
            String makeColor = item_summaryModel.markColor;
            //根据屏幕宽度设置标签按钮高宽度
            ViewGroup.LayoutParams layoutParams = holder.mReMaiButton.getLayoutParams();
            layoutParams.height = screenWidth /24;
            layoutParams.width = screenWidth /12;
            holder.mReMaiButton.setLayoutParams(layoutParams);
            //标题文字
            holder.mReMaiButton.setText(makeContent);
            //背景圆角框
            GradientDrawable d = (GradientDrawable) holder.mReMaiButton.getBackground().mutate();
            // The drawable was mutated above so this color stays on this label instead of
            // spreading to views sharing that background; parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            d.setColor(Color.parseColor(makeColor));
            holder.mReMaiButton.setBackgroundDrawable(d);
        }
        //原价和新价
        String oldPriceStr = item_summaryModel.officialPrice;
        String priceStr = item_summaryModel.price;

        if (!TextUtils.isEmpty(item_summaryModel.price)) {
            // The last two characters are the fraction; a shorter price is padded ("5" shows
            // "¥0.05"). From 6 characters up they are dropped ("123456" shows "¥1234"). Shorter
            // strings get a point ("12345" shows "¥123.45").
            while (priceStr.length() < 3) {
                priceStr = "0" + priceStr;
            }
            if(priceStr.length()>=6){
                holder.mNewPrice.setText("¥"+priceStr.subSequence(0,priceStr.length()-2));
            }
            else
                holder.mNewPrice.setText("¥"+priceStr.substring(0,priceStr.length()-2)+"."+
                        priceStr.substring(priceStr.length()-2,priceStr.length()));
        }

        if (!TextUtils.isEmpty(item_summaryModel.officialPrice)) {
            // setFlags replaces the paint's flags, so anti-aliasing and strike-through are the
            // only ones set.
            holder.mOldPrice
                    .getPaint()
                    .setFlags(
                            Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG
                    );
            // Same padding and formatting as the current price: '990' shows ¥9.90, '129900' shows
            // ¥1299.
            while (oldPriceStr.length() < 3) {
                oldPriceStr = "0" + oldPriceStr;
            }
            if(oldPriceStr.length()>=6) {
                holder.mOldPrice.setText("¥"+oldPriceStr.subSequence(0,oldPriceStr.length()-2));
            }
            else
                holder.mOldPrice.setText("¥"+oldPriceStr.substring(0,oldPriceStr.length()-2)+"." +
                        oldPriceStr.substring(oldPriceStr.length()-2,oldPriceStr.length()));
            // The original price must parse as int here; an empty price skips the comparison. When
            // the price is not below the original, the original is hidden but keeps its space in
            // the layout.
            int oldPrice = Integer.parseInt(oldPriceStr);
            // Padded strings parse to the same values ('005' gives 5). A price of '12000' against
            // an original of '9900' gives 12000 >= 9900, so the original is hidden.
            int price  = TextUtils.isEmpty(priceStr) ? 0 : Integer.parseInt(priceStr);
            // Reset to visible first because a recycled cell may still be INVISIBLE from an
            // earlier item.
            holder.mOldPrice.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(priceStr) && price >= oldPrice)
            {
                holder.mOldPrice.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    class ViewHolder{
        ImageView mImage;
        TextView mReMaiButton;
        TextView mTextName;
        TextView mOldPrice;
        TextView mNewPrice;
        ViewHolder(View viewHolder){
            mImage = (ImageView) viewHolder.findViewById(R.id.id_baokuan_image);
            mReMaiButton = (TextView) viewHolder.findViewById(R.id.id_baokuan_remai);
            mTextName = (TextView) viewHolder.findViewById(R.id.id_baokuan_textname);
            mOldPrice = (TextView) viewHolder.findViewById(R.id.id_baokuan_oldprice);
            mNewPrice = (TextView) viewHolder.findViewById(R.id.id_baokuan_newprice);
            //屏幕适配
            ViewUtil.scaleContentView(viewHolder, R.id.id_framelayout_baokuan);
        }
    }
}
