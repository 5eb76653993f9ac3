/*
 * Supplies a ViewPager with one full-size, center-cropped ImageView per list item, loading its
 * image with Glide from the item's public pic field read by reflection. instantiateItem adds the
 * ImageView to the container and returns it as the page key, which isViewFromObject compares by
 * identity and destroyItem removes.
 */
package com.calderen.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 轮播图适配器：每页一张图，图片地址取自条目的pic字段（SummaryModel、OpLoadingAdBean都有）
 */
public class BannerViewAdapter<T> extends PagerAdapter {

    private final Context mContext;
    private final List<T> mList;

    public BannerViewAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // getPic may return null; its result goes through StringUtils.parseEmpty before trim, and
        // the placeholder shows until Glide loads the image.
        Glide.with(mContext).load(StringUtils.parseEmpty(getPic(mList.get(position))).trim())
                .placeholder(R.mipmap.ic_default_img_loading).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private static String getPic(Object item) {
        try {
            // getField finds only public fields, inherited ones included; without one the
            // exception is caught and null returned.
            Field field = item.getClass().getField("pic");
            Object pic = field.get(item);
            return pic == null ? null : pic.toString();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
