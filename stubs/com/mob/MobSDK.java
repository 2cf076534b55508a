package com.mob;

import android.content.Context;

/** Stand-in for the Mob SDK's entry point: it only holds the application context. */
public class MobSDK {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The context given to init, or null before it. */
    public static Context getContext() {
        return context;
    }
}
