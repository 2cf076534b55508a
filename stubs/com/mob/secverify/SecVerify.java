package com.mob.secverify;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.exception.VerifyException;

/**
 * Stand-in for the Mob one-tap sign-in SDK (carrier number verification). No carrier service
 * here: verify always refuses through onFailure, so the app goes on to its SMS-code login.
 */
public class SecVerify {

    /** There is no authorization page to style. */
    public static void setUiSettings(UiSettings settings) {
    }

    public static void verify(VerifyCallback callback) {
        callback.onFailure(new VerifyException("one-tap sign-in is not available in this build"));
    }
}
