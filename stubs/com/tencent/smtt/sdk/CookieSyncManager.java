package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

/** Stand-in for the Tencent X5 web kit's CookieSyncManager: hands on to android.webkit's CookieManager. */
public class CookieSyncManager {
    private static CookieSyncManager instance;

    public static CookieSyncManager createInstance(Context context) {
        return getInstance();
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    /** Writes the cookies held in memory to storage. */
    public void sync() {
        CookieManager.getInstance().flush();
    }
}
