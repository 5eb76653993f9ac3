/*
 * Reports the size of the app's cache directory as a formatted string, and clears Glide's disk
 * cache in the background.
 */
package com.calderen.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.calderen.utils.FileUtils;

/**
 * 缓存管理
 */
public class CacheManager {
    private static CacheManager cache;
    private Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    public void filter(String dirOrFilePath) {

    }

    /**
     * 获取缓存的大小
     */
    public String getCacheSize() throws Exception {
        long cacheSize = FileUtils.getFolderSize(context.getCacheDir());
        String formatSize = FileUtils.getFormatSize(cacheSize);
        return formatSize;
    }

    /**
     * 清理glide框架的缓存
     */
    public void clearAllCache() {
        // Glide's clearDiskCache must run off the main thread, so it gets its own thread, and this
        // method returns before the clearing finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();

    }
}
