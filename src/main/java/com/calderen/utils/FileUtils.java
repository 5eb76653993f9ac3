/*
 * Resolves image URIs from galleries and document pickers to file paths, and measures and formats
 * directory sizes. getImageAbsolutePath branches on the URI kind. Document URIs go to
 * getDocumentPath, which handles three document providers, while plain content URIs and file URIs
 * are handled directly. Each content route ends in getDataColumn, which reads the media DATA
 * column. getFolderSize and getFormatSize together turn a directory into a label such as "5.00MB".
 */
package com.calderen.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件工具：图片Uri转路径、目录大小及其显示
 */
public class FileUtils {

    /**
     * 相册或文件选择器返回的图片Uri转成文件的绝对路径；取不到时返回null
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        // Document URIs exist only from KitKat on, so the version is checked first and older
        // devices go straight to the scheme checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, imageUri)) {
            return getDocumentPath(context, imageUri);
        }
        if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            // No selection is passed because the URI itself names a single row.
            return getDataColumn(context, imageUri, null, null);
        }
        if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        // Only the primary volume is mapped; documents on any other volume fall through to null.
        if ("com.android.externalstorage.documents".equals(authority)) {
            // docId 形如 "primary:DCIM/a.jpg"
            String[] split = docId.split(":");
            // With "primary:DCIM/a.jpg" the split gives ["primary", "DCIM/a.jpg"], so the path is
            // the external storage root plus /DCIM/a.jpg.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            long id;
            try {
                // A document ID that is not numeric gives null instead of an exception.
                id = Long.valueOf(docId);
            } catch (NumberFormatException e) {
                return null;
            }
            Uri contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), id);
            return getDataColumn(context, contentUri, null, null);
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // docId 形如 "image:123"
            String[] split = docId.split(":");
            Uri contentUri = null;
            // The type prefix selects the media table to query. Any other prefix leaves contentUri
            // null, and the method returns null.
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            if (contentUri != null && split.length > 1) {
                // Queries the row whose _ID equals the part after the colon, passed as a bound
                // argument; "image:123" queries the images table for _ID 123.
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?",
                        new String[]{split[1]});
            }
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Requests only the DATA column, and only the first row is read.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no DATA column; the finally
                // block still closes the cursor.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 目录（含子目录）下所有文件的字节数；传入文件时就是该文件的大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // listFiles returns null for a plain file or an unreadable directory. A file then counts
        // its own length, and such a directory counts 0.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : fileList) {
            // Subdirectories are summed by recursion, so the recursion is as deep as the directory
            // tree.
            if (child.isDirectory()) {
                size = size + getFolderSize(child);
            } else {
                size = size + child.length();
            }
        }
        return size;
    }

    /**
     * 字节数转成显示用的大小：不到1KB为"0K"，其余保留两位小数，如 1536 为 "1.50KB"
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is at least 1 while
        // the next would be below 1. Example: 5,242,880 bytes is 5120 KB, which is 5 MB, so the
        // result is "5.00MB". Values of 1024 TB or more stay in TB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString avoids the binary-fraction digits of new
        // BigDecimal(double), so 1.005 rounds half-up to "1.01".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
