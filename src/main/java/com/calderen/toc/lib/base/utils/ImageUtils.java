/*
 * Shrinks an image file into a JPEG that fits a bounding box. It first reads only the dimensions,
 * then decodes at a power-of-two sample size, then rescales exactly and writes the result,
 * recycling each bitmap once it is no longer needed.
 */
package com.calderen.toc.lib.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtils {

    /**
     * 把 srcPath 的图片等比缩到不超过 maxWidth x maxHeight（小图不放大），
     * 以 JPEG、质量 quality(0-100) 写到 destPath。读不出图片或写失败时返回false
     */
    public static boolean compress(String srcPath, String destPath, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are loaded and only outWidth and outHeight are
        // filled in; they stay non-positive when the file cannot be read as an image.
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        // 先按2的幂粗略缩小解码，省内存
        int sampleSize = 1;
        // Doubles the sample size only while one more halving still leaves both sides at or above
        // the limit, so the decoded bitmap is never smaller than the box. Example: 4000x3000 into
        // 1000x1000 moves to 2, then stops because 3000/4 = 750 is below 1000, so sampleSize is 2.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }
        // Capped at 1 so that small images are never enlarged; a 2000x1500 decode into 1000x1000
        // gives min(0.5, 0.667) = 0.5, which becomes 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same object, and only a distinct copy allows the
            // source to be recycled here.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destPath);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs after compress has produced the return value, so the bitmap is freed on success
            // and on failure alike.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
