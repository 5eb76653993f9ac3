/*
 * Glide module that makes Glide decode images as ARGB_8888 by default and logs when its options
 * are applied.
 */
package com.calderen.view;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;
import com.calderen.toc.lib.base.utils.CalderenLog;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
         CalderenLog.d(GlideConfiguration.class.getSimpleName(), "===============================applyOptions===============================");
        //设置图片的显示格式ARGB_8888(指图片大)
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Left empty, so Glide keeps its default components.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }

}
