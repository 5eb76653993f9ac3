/*
 * Loads the emoji table once from assets into a shared singleton list. It turns emoji codes inside
 * text into spans that draw the matching emoji character. getEmojis feeds both the input bar's
 * grid and getExpressionString, which scans text left to right and takes the longest code at each
 * position. The text of the returned SpannableString is unchanged; only the way the codes are
 * drawn differs.
 */
package com.calderen.lib.ui.faceview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import com.calderen.lib.ui.faceview.model.ChatEmoji;
import com.calderen.toc.lib.base.utils.CalderenLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情转换: 文字中的表情代码 (如 "/::)") 显示为表情.
 * 表情表在 assets/emoji, 每行 "表情字符,表情代码"; ChatEmoji.character 为表情字符, faceName 为代码.
 * 文字内容不变 (仍是代码), 只是按表情字符绘制, 所以发送和存库的仍是代码.
 */
public class FaceConversionUtil {
    private static final String TAG = FaceConversionUtil.class.getSimpleName();
    private static final String EMOJI_FILE = "emoji";
    /**
     * Created lazily under the class lock by getInstace.
     */
    private static FaceConversionUtil mFaceConversionUtil;
    /**
     * Null until the first getEmojis call and never reloaded afterwards.
     */
    private List<ChatEmoji> emojis;

    private FaceConversionUtil() {
    }

    public static synchronized FaceConversionUtil getInstace() {
        if (mFaceConversionUtil == null) {
            mFaceConversionUtil = new FaceConversionUtil();
        }
        return mFaceConversionUtil;
    }

    /**
     * 表情表, 第一次调用时从 assets 读取
     */
    public synchronized List<ChatEmoji> getEmojis(Context context) {
        if (emojis == null) {
            // The list is assigned before reading, so after an IOException the entries read so far
            // stay and the file is not read again.
            emojis = new ArrayList<>();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(context.getAssets().open(EMOJI_FILE), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // 表情字符里没有逗号, 代码里可能有, 所以按第一个逗号分开
                    int comma = line.indexOf(',');
                    // Lines with no comma, or with a comma at index 0, are skipped and take no id.
                    if (comma > 0) {
                        ChatEmoji emoji = new ChatEmoji();
                        // id is the entry's index in the list, counting only the lines that were
                        // kept.
                        emoji.id = emojis.size();
                        emoji.character = line.substring(0, comma);
                        emoji.faceName = line.substring(comma + 1);
                        emojis.add(emoji);
                    }
                }
            } catch (IOException e) {
                CalderenLog.e(TAG, "read emoji : " + e.getMessage());
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return emojis;
    }

    /**
     * 把文字中的表情代码显示为表情
     */
    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannableString = new SpannableString(str);
        List<ChatEmoji> list = getEmojis(context);
        int i = 0;
        // Example with codes "/::" and "/::)": in "a/::)b", index 0 has no match; index 1 matches
        // both codes, and the longer one spans 1 to 5; scanning then resumes at 5.
        while (i < str.length()) {
            // 取最长的匹配, 如 "/::'(" 不会被当作别的代码
            ChatEmoji match = null;
            for (ChatEmoji emoji : list) {
                if (str.startsWith(emoji.faceName, i)
                        && (match == null || emoji.faceName.length() > match.faceName.length())) {
                    match = emoji;
                }
            }
            if (match != null) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge outside the span.
                spannableString.setSpan(new EmojiSpan(match.character), i, i + match.faceName.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += match.faceName.length();
            } else {
                // No code starts at this index, so the scan moves on by one char.
                i++;
            }
        }
        return spannableString;
    }

    /**
     * 用表情字符代替代码绘制
     */
    private static class EmojiSpan extends ReplacementSpan {
        private final String character;

        EmojiSpan(String character) {
            this.character = character;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Copying the paint's metrics into fm keeps the line height the same as for plain
            // text.
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            // The width is that of the emoji character, not the code, so the code's own glyphs
            // take no room.
            return Math.round(paint.measureText(character));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws at baseline y with the same paint, so size and colour follow the surrounding
            // text.
            canvas.drawText(character, x, y, paint);
        }
    }
}
