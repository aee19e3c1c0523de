/*
 * Runs each download request in its own thread. onStartCommand derives the target file from the
 * URL, download streams the HTTP body into it, and a main-thread post shows the outcome and stops
 * the service for that start id. Nothing is shared between requests, so two starts download in
 * parallel.
 */
package com.sysanor.hanhua.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixvafen.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new app version (extra "url") into the app's Download folder on a worker thread,
 * then says where the file went, or that the download failed.
 */
public class DownloadService extends Service {

    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent and an absent extra are treated alike: this start ends at once with no
        // download.
        final String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ToastUtils.showShort(this, "开始下载");
        // The file is named after the URL's last path segment, so a URL ending in "/app-2.apk" is
        // saved as app-2.apk in the app-specific Download folder, and a later download with the
        // same name overwrites it.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).getLastPathSegment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = download(url, file);
                // Toasts and stopSelf run on the main thread through a Handler. stopSelf(startId)
                // stops the service only if no later start has arrived, so a download that
                // finishes early does not end one that is still running.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(DownloadService.this, done ? "新版本已下载到 " + file.getAbsolutePath() : "下载失败");
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        return START_NOT_STICKY;
    }

    private static boolean download(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // The folder must exist before FileOutputStream opens the file; otherwise the open
                // throws and the method returns false.
                file.getParentFile().mkdirs();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
