package com.download.library;

import android.net.Uri;

/**
 * Stand-in for the Downloader library's DownloadListenerAdapter: empty answers to every report,
 * for a caller to override. All reports come on the main thread.
 */
public class DownloadListenerAdapter implements DownloadingListener {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * @param throwable null on success
     * @param path      the downloaded file, null on failure
     * @return true when the caller handled the file itself (no auto-open)
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
