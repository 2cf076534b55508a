/*
 * Switches status bar icons between dark and light by toggling the light-status-bar system UI flag
 * on an activity's decor view.
 */
package com.dorberel.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    /**
     * 设置状态栏字体颜色，dark 为黑字。API 23 以下不变
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags first so that the other system UI flags stay unchanged.
        int ui = decorView.getSystemUiVisibility();
        if (dark) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(ui);
    }
}
