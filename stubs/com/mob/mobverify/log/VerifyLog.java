package com.mob.mobverify.log;

import android.util.Log;

/** Stand-in for the Mob one-tap sign-in SDK's logger: hands on to android.util.Log. */
public class VerifyLog {
    private static final String TAG = "VerifyLog";
    private static final VerifyLog INSTANCE = new VerifyLog();

    public static VerifyLog getInstance() {
        return INSTANCE;
    }

    public void w(Throwable t) {
        Log.w(TAG, t);
    }

    public void w(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public void w(Throwable t, String format, Object... args) {
        Log.w(TAG, String.format(format, args), t);
    }

    public void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
