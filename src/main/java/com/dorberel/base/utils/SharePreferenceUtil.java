/*
 * Stores and reads single values in one private preferences file. The typed put or get is chosen
 * from the runtime class of the value on save and of the default value on read. Both methods go
 * through getSp, so they always reach the same file.
 */
package com.dorberel.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存：值的类型由存入的值(读时由默认值)决定，支持 String、Integer、Boolean、Float、Long
 */
public class SharePreferenceUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        // Uses the application context, so any activity or service that calls this opens the same
        // file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void savePreference(Context context, String key, Object value) {
        if (context == null) return;
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is saved as its toString text; a null value goes to putString, which
            // the platform treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    /**
     * 没有存过或 context 为 null 时返回默认值
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        if (context == null) return defaultValue;
        SharedPreferences sp = getSp(context);
        if (!sp.contains(key)) return defaultValue;
        try {
            if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
            return sp.getString(key, (String) defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
