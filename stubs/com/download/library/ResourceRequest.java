package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for the Downloader library's ResourceRequest: downloads one URL over HTTP on a
 * background thread into the app's download folder, retrying as set, and reports start,
 * progress and result to the listener on the main thread. With auto-open set, a result the
 * listener leaves unhandled opens the file with a viewer.
 */
public class ResourceRequest {
    private final Context context;
    private final Extra extra = new Extra();
    private final Handler main = new Handler(Looper.getMainLooper());

    ResourceRequest(Context context) {
        this.context = context;
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    /** Reports progress on every chunk instead of about once a second. */
    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    public ResourceRequest addHeader(String name, String value) {
        extra.headers.put(name, value);
        return this;
    }

    /** No notification is shown in this stand-in. */
    public ResourceRequest setEnableIndicator(boolean enable) {
        return this;
    }

    /**
     * Only the auto-open flag is set in this stub, and no MD5 is kept or compared anywhere; the
     * library can check a file's MD5 before opening it.
     */
    public ResourceRequest autoOpenIgnoreMD5() {
        extra.autoOpen = true;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        extra.retry = retry;
        return this;
    }

    /** Longest time, in ms, a read may block. */
    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        extra.blockMaxTime = blockMaxTime;
        return this;
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                File file = null;
                for (int attempt = 0; attempt <= extra.retry; attempt++) {
                    try {
                        file = download(listener);
                        error = null;
                        break;
                    } catch (IOException e) {
                        error = e;
                    }
                }
                final Throwable failure = error;
                final Uri path = file == null ? null : Uri.fromFile(file);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean handled = listener.onResult(failure, path, extra.url, extra);
                        if (failure == null && extra.autoOpen && !handled) {
                            open(path);
                        }
                    }
                });
            }
        }, "download").start();
    }

    private File download(final DownloadListenerAdapter listener) throws IOException {
        final long begin = SystemClock.elapsedRealtime();
        HttpURLConnection conn = (HttpURLConnection) new URL(extra.url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout((int) Math.min(Integer.MAX_VALUE, extra.blockMaxTime));
            for (Map.Entry<String, String> header : extra.headers.entrySet()) {
                if (!TextUtils.isEmpty(header.getKey())) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = conn.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + extra.url);
            }
            final long length = conn.getContentLengthLong();
            final String disposition = conn.getHeaderField("Content-Disposition");
            final String mimetype = conn.getContentType();
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(extra.url, extra.headers.get("User-Agent"), disposition, mimetype, length, extra);
                }
            });
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, URLUtil.guessFileName(extra.url, disposition, mimetype));
            long interval = extra.quickProgress ? 0 : 1000;
            long lastReport = 0;
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        reportProgress(listener, done, length, now - begin);
                    }
                }
            }
            reportProgress(listener, done, length, SystemClock.elapsedRealtime() - begin);
            return file;
        } finally {
            conn.disconnect();
        }
    }

    private void reportProgress(final DownloadListenerAdapter listener, final long done, final long length, final long used) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(extra.url, done, length, used);
            }
        });
    }

    private void open(Uri path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(path.toString()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(path, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no viewer for this type, or file URIs may not leave the app on this system
        }
    }
}
