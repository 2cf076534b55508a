/*
 * Wraps the system ClipboardManager to copy plain text, read it back as a string, and clear it.
 */
package com.veldanor.moudle.main.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Each method looks up the clipboard service from the given Context on every call, and paste
 * returns an empty string rather than null when the clipboard holds no text.
 */
public class UtilClipBoard {

    /**
     * 复制内容到剪切板
     */
    public static void copy(Context context, String copyStr) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 设置文本内容
        cm.setText(copyStr);
    }

    /**
     * 粘贴
     */
    public static String paste(Context context) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 获取内容
        return cm.getText() == null ? "" : cm.getText().toString();
    }

    /**
     * 清空粘贴板内容
     */
    public static void clearClipboard(Context context) {
        // When the manager is null, clearing is skipped; otherwise the current clip is set back as
        // primary before the text is replaced with null, and any exception from these calls is
        // ignored.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            try {
                ClipData userData = manager.getPrimaryClip();
                manager.setPrimaryClip(userData);
                manager.setText(null);
            } catch (Exception e) {

            }

        }
    }
}
