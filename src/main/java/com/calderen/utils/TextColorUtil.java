/*
 * Builds one styled text from parallel lists of pieces, colours and sizes, and lets each piece
 * report its own index when tapped. Each piece is appended to a single builder and gets three
 * spans over its own range: click, colour and size.
 */
package com.calderen.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 一段文字分成几截，每截有自己的颜色、字号，可点击
 */
public class TextColorUtil {

    /**
     * 三个列表按下标一一对应：第i截的文字、颜色(ARGB)和字号(sp)。点第i截时回调 listener.click(i)
     */
    public static void setText(Context context, TextView textView, List<String> strList,
                               List<Integer> colorList, List<Float> textSizeList,
                               final ClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The loop runs over strList, so colorList and textSizeList must have at least as many
        // entries or get throws.
        for (int i = 0; i < strList.size(); i++) {
            // start and end bracket the piece just appended. For example, pieces "ab" and "cde"
            // give the ranges [0,2) and [2,5).
            int start = builder.length();
            builder.append(strList.get(i));
            int end = builder.length();
            // The index is copied into a final local so each span's callback keeps its own
            // position.
            final int position = i;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.click(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 不要链接的下划线和颜色，颜色由下面的 ForegroundColorSpan 给出
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(colorList.get(i)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Converts sp to pixels with the display's scaled density. The int cast drops the
            // fraction.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeList.get(i),
                    context.getResources().getDisplayMetrics());
            builder.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without a LinkMovementMethod the ClickableSpans receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight the movement method draws over a tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
