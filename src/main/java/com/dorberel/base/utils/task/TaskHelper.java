/*
 * Posts runnables to the main thread through one lazily created Handler bound to the main Looper.
 */
package com.dorberel.base.utils.task;

import android.os.Handler;
import android.os.Looper;

/**
 * 把任务放到主线程执行
 */
public class TaskHelper {

    private static Handler handler;

    /**
     * Synchronized so that concurrent first calls from worker threads still create only one
     * Handler.
     */
    private static synchronized Handler main() {
        // 主线程 Looper 换了(如测试里重建)时重新建 Handler
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        main().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }
}
