/*
 * Reports and clears the app's cache directories through a process-wide singleton that holds the
 * application context. getAllCache sums file sizes recursively and formats the total with
 * getFormatSize. cleanAllCache empties both directories and then clears Glide's memory cache. The
 * external directory is only included while external storage is mounted.
 */
package com.dorberel.base.utils.cache;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：内部缓存目录和外部缓存目录(Glide 的图片磁盘缓存也在内部缓存目录里)
 */
public class ByDealCacheManager {

    private static ByDealCacheManager instance;
    private final Context context;

    private ByDealCacheManager(Context context) {
        // Keeping the application context means the static instance never holds an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ByDealCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ByDealCacheManager(context);
        }
        return instance;
    }

    /**
     * 缓存总大小，如 "0.00KB"、"1.25MB"
     */
    public String getAllCache() {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清空两个缓存目录里的内容，并清掉 Glide 的内存缓存(须在主线程调用)
     */
    public void cleanAllCache() {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
        Glide.get(context).clearMemory();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null on an I/O error; that directory then counts as zero bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Empties a subdirectory first, because File.delete fails on a non-empty directory;
            // the top directory itself is kept.
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }

    private static String getFormatSize(long bytes) {
        // Picks the first unit whose value is under 1024. For example, 1310720 bytes gives kb =
        // 1280, then mb = 1.25, so "1.25MB"; zero bytes gives "0.00KB".
        double kb = bytes / 1024d;
        if (kb < 1024) return scale(kb) + "KB";
        double mb = kb / 1024d;
        if (mb < 1024) return scale(mb) + "MB";
        double gb = mb / 1024d;
        if (gb < 1024) return scale(gb) + "GB";
        return scale(gb / 1024d) + "TB";
    }

    private static String scale(double value) {
        // Rounds half up to two decimals and prints the result without exponent notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
