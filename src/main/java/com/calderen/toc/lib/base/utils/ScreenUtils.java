/*
 * Returns the display metrics of the context's resources, which carry the screen's pixel size and
 * density.
 */
package com.calderen.toc.lib.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /** 屏幕的宽高(像素)和密度 */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
