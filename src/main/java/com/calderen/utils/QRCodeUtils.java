/*
 * Encodes text as a CODE_128 barcode with ZXing and paints the resulting bit matrix into a bitmap,
 * one pixel per matrix cell. generateBarCode does the encoding and hands the matrix to toBitmap.
 */
package com.calderen.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 用zxing把文字编码成码图
 */
public class QRCodeUtils {

    /**
     * 生成 CODE_128 条形码，黑条白底，大小为 width x height 像素
     */
    public static Bitmap generateBarCode(String content, int width, int height) throws WriterException {
        // toBitmap takes the bitmap size from the matrix itself, not from the width and height
        // passed here.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
        return toBitmap(matrix);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major packing: cell (x, y) lands at index y*width+x. Set cells are black and
                // all others white.
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because rows are packed with no gap between them.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
