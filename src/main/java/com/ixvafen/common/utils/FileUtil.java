/*
 * Reads an asset file completely into memory and decodes it as UTF-8 text.
 */
package com.ixvafen.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File reading.
 */
public class FileUtil {

    /**
     * The UTF-8 text of an asset, or "" when it cannot be read.
     */
    public static String stringFromAssetsFile(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies in 4096-byte chunks until read returns -1; only the first n bytes of each
                // read are valid.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // Closes the stream on success and on failure; a close error is caught below like
                // a read error.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives an empty string, so callers can't tell it from
            // an empty file.
            return "";
        }
    }
}
