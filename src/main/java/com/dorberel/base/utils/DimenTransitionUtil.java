/*
 * Converts between dp, sp and pixels with the display metrics of the given context. Results round
 * half up by adding 0.5 before truncating to int.
 */
package com.dorberel.base.utils;

import android.content.Context;

/**
 * dp/sp/px 换算
 */
public class DimenTransitionUtil {

    public static int dp2px(Context context, float dp) {
        // Example: 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px. Negative inputs
        // truncate toward zero instead of rounding.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 状态栏高度，取系统的 status_bar_height，取不到为 0
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, hence the id > 0 check.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
