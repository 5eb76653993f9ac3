/*
 * Scales views laid out for a 360dp-wide design to the current screen width. getScale derives a
 * factor from the screen width in dp. scaleView applies that factor once to a view's size,
 * margins, padding and text size, and scaleContentView applies it to a whole tree. A view tag
 * marks each scaled view so that repeated calls do not compound. scaleValue and setTextSize
 * instead scale pixel values from a 720-pixel-wide design.
 */
package com.calderen.toc.lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderen.android.app.R;

/**
 * 按屏幕宽度适配界面：布局按360dp宽设计，其它宽度的屏幕上把尺寸、边距和字号按比例缩放；
 * 代码里的数值按720像素宽的设计稿给出
 */
public class ViewUtil {

    /** 设计稿宽度(dp) */
    private static final float BASE_WIDTH_DP = 360f;
    /** 设计稿宽度(像素) */
    private static final float BASE_WIDTH_PX = 720f;

    private static float getScale(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen width in dp divided by 360. A 1080-pixel screen at density 3 is 360dp wide, so
        // the factor is 1; at density 2.75 it is about 392.7dp, so the factor is about 1.09.
        return dm.widthPixels / dm.density / BASE_WIDTH_DP;
    }

    public static void scaleContentView(Activity activity, int id) {
        scaleContentView(activity.findViewById(id));
    }

    public static void scaleContentView(View parent, int id) {
        scaleContentView(parent.findViewById(id));
    }

    /** 缩放整个view树，每个view只缩放一次 */
    public static void scaleContentView(View root) {
        if (root == null) {
            return;
        }
        // The parent is scaled before its children, and the tree is walked depth first through
        // recursion.
        scaleView(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleContentView(group.getChildAt(i));
            }
        }
    }

    public static void scaleView(View view) {
        // The Boolean tag under view_util_scaled keeps the same view from being scaled twice.
        if (view == null || Boolean.TRUE.equals(view.getTag(R.id.view_util_scaled))) {
            return;
        }
        float scale = getScale(view.getContext());
        // The tag is set before the early return for a factor of 1, so an unchanged view is also
        // marked as done.
        view.setTag(R.id.view_util_scaled, Boolean.TRUE);
        if (scale == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only positive sizes are scaled. MATCH_PARENT (-1), WRAP_CONTENT (-2) and zero stay
            // as they are.
            if (lp.width > 0) {
                lp.width = (int) (lp.width * scale);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins((int) (mlp.leftMargin * scale), (int) (mlp.topMargin * scale),
                        (int) (mlp.rightMargin * scale), (int) (mlp.bottomMargin * scale));
            }
            // Assigning the params again makes the view lay out with the new values.
            view.setLayoutParams(lp);
        }
        view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // getTextSize returns pixels, so the new size is also set in pixels; without the PX
            // unit the value would be converted again.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
    }

    /** 设计稿上的像素值换算成当前屏幕的像素 */
    public static int scaleValue(Context context, float value) {
        // Example: 40 design pixels on a 1080-pixel-wide screen gives 40*1080/720 = 60. The cast
        // truncates toward zero.
        return (int) (value * context.getResources().getDisplayMetrics().widthPixels / BASE_WIDTH_PX);
    }

    /** 字号按设计稿(像素)设置并缩放 */
    public static void setTextSize(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleValue(textView.getContext(), size));
    }

    /**
     * Multiplies by density without rounding, so the result can be fractional.
     */
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
