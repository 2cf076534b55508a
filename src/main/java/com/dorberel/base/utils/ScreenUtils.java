/*
 * Reads screen sizes in pixels: the display height from the context's resource display metrics,
 * and the status bar height through DimenTransitionUtil.
 */
package com.dorberel.base.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusHeight(Context context) {
        return DimenTransitionUtil.getStatusBarHeight(context);
    }
}
