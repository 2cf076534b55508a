/*
 * Keeps one process-wide list of pending thumbnail-load Futures behind a lazily created singleton.
 * cancelAllTasks cancels each Future and then empties the list.
 */
package com.dorberel.base.alibaba;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * 视频缩略图加载：持有进行中的加载任务，页面销毁时全部取消
 */
public class VideoThumbLoader {

    private static VideoThumbLoader instance;

    private final List<Future<?>> tasks = new ArrayList<>();

    private VideoThumbLoader() {
    }

    /**
     * synchronized, so two first calls made at the same time still create only one instance.
     */
    public static synchronized VideoThumbLoader getInstance() {
        if (instance == null) {
            instance = new VideoThumbLoader();
        }
        return instance;
    }

    /**
     * 取消所有未完成的任务
     */
    public synchronized void cancelAllTasks() {
        for (Future<?> task : tasks) {
            // cancel(true) interrupts a running task. A task that has already finished is left
            // alone, and cancel returns false for it.
            task.cancel(true);
        }
        tasks.clear();
    }
}
