package com.mob.tools;

import android.util.Log;

/** Stand-in for the Mob SDK's logger: hands on to android.util.Log. */
public class MobLog {
    private static final MobLog INSTANCE = new MobLog();

    public static MobLog getInstance() {
        return INSTANCE;
    }

    public void w(Throwable t) {
        Log.w("MobLog", t);
    }
}
