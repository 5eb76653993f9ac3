/*
 * Stand-in for com.pizidea.imagepicker.ImagePickerUtil (an outside image picker library that no
 * registry serves). Written from its callers in this tree (request.APIRequest): read an image file
 * scaled down to a maximum size, and turn a bitmap into JPEG bytes for upload.
 */
package com.pizidea.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImagePickerUtil {

    /**
     * Decodes the image file, halving its size until both width and height are at most size
     * pixels (e.g. 4000x3000 with size 1000 gives 1000x750).
     *
     * @throws IOException when the file cannot be read as an image
     */
    public static Bitmap revitionImageSize(String path, int size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        while (options.outWidth / sample > size || options.outHeight / sample > size) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        return bitmap;
    }

    /**
     * The bitmap as JPEG bytes (quality 100).
     *
     * @param needRecycle recycle the bitmap afterwards
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
