/*
 * Reports and clears Glide's caches through one shared instance. getCacheSize adds up the bytes
 * under Glide's default disk cache folder recursively, and clearImageAllCache clears memory on the
 * main thread and disk on a new thread.
 */
package com.sysanor.hanhua.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image caches.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Size of the image disk cache, e.g. "12.3M".
     */
    public String getCacheSize(Context context) {
        long size = sizeOf(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        // Locale.US keeps the dot as decimal separator; 12,900,000 bytes / 1,048,576 ≈ 12.302,
        // which prints as "12.3M".
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    /**
     * Clears the memory cache on the main thread and the disk cache on a worker thread.
     */
    public void clearImageAllCache(Context context) {
        // Glide requires the memory cache to be cleared on the main thread and the disk cache off
        // it. The application context keeps both tasks from holding an activity.
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearMemory();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }

    private long sizeOf(File file) {
        // A missing file counts as 0, and so does a directory whose listFiles returns null.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }
}
