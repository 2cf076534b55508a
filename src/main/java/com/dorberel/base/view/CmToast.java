/*
 * Shows short toasts through one static Toast and cancels the previous one before each new
 * message. The resource-id overload resolves the string and then follows the same path, including
 * the empty-text check.
 */
package com.dorberel.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示：新的提示会顶掉还在显示的旧提示。context 为 null 或内容为空时不提示
 */
public class CmToast {

    private static Toast toast;

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        if (toast != null) {
            toast.cancel();
        }
        // Built from the application context, so the static field never refers to the caller's
        // activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        if (context == null) return;
        show(context, context.getString(resId));
    }
}
