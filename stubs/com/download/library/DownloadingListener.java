package com.download.library;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the Downloader library's progress listener. */
public interface DownloadingListener {

    /** Marks a callback that runs on the main thread. */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    @MainThread
    void onProgress(String url, long downloaded, long length, long usedTime);
}
