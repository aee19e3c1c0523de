/*
 * Empties the app's cache directory depth-first and keeps the directory itself.
 */
package com.sysanor.hanhua.utils;

import android.content.Context;

import java.io.File;

/**
 * File helpers of the app.
 */
public class FileHelper {

    /**
     * Deletes everything in the app's cache directory.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory is emptied before its own delete, because File.delete fails on a
                // non-empty directory; failed deletes are ignored.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
