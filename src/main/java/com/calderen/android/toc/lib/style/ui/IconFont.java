/*
 * A TextView that draws its text with a font file from the app's assets, so icon characters set as
 * its text show as glyphs. Each of the three constructors runs the parent constructor first and
 * then init, which applies the font to the view.
 */
package com.calderen.android.toc.lib.style.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用图标字体 assets/iconfont.ttf 显示的 TextView，文字就是图标字符（如 R.string.icon_droplist_down）
 */
public class IconFont extends TextView {

    private static final String FONT_PATH = "iconfont.ttf";
    /** 字体只从assets读一次，所有实例共用 */
    private static Typeface sTypeface;

    public IconFont(Context context) {
        super(context);
        init(context);
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (sTypeface == null) {
            // The AssetManager comes from the application context rather than the caller's
            // context, so the static cache is not tied to the first view's Activity.
            sTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
        }
        setTypeface(sTypeface);
    }
}
