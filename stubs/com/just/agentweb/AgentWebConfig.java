package com.just.agentweb;

import android.webkit.CookieManager;

/** Stand-in for AgentWeb's AgentWebConfig: cookies go to android.webkit's CookieManager. */
public class AgentWebConfig {

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
