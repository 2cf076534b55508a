package com.mob.tools.utils;

import android.content.Context;

/** Stand-in for the Mob SDK's DeviceHelper: system services from the given context. */
public class DeviceHelper {
    private final Context context;

    private DeviceHelper(Context context) {
        this.context = context;
    }

    public static DeviceHelper getInstance(Context context) {
        return new DeviceHelper(context);
    }

    /** The system service, or null without a context or when it can't be had. */
    public Object getSystemServiceSafe(String name) {
        try {
            return context == null ? null : context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
