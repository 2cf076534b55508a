/*
 * Bridge object for a WebView. Each @JavascriptInterface method passes its arguments unchanged to
 * the same-named method of the JsInterface given to the constructor. The WebView calls these
 * methods on its own background thread, so delegate code that touches views must move that work to
 * the UI thread.
 */
package com.veldanor.moudle.main.utils;

import android.webkit.JavascriptInterface;

public class JSJavaSprict {
    /**
     * Must be non-null, since every bridge method calls it without a check.
     */
    private JsInterface jsInterface;

    public JSJavaSprict(JsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @JavascriptInterface
    public void back(String abc) {
        jsInterface.back(abc);
    }


    @JavascriptInterface
    public void goLogin(String abc) {
        jsInterface.goLogin(abc);
    }

    @JavascriptInterface
    public void goWeb(final String url) {
        jsInterface.goWeb(url);
    }

    @JavascriptInterface
    public void shareurl(String info, String logo, String title, String url) {
        jsInterface.shareurl(info, logo, title, url);
    }

    @JavascriptInterface
    public void shareRank(String info, String logo, String title, String url) {
        jsInterface.shareRank(info, logo, title, url);
    }

    @JavascriptInterface
    public void gopage(String page) {
        jsInterface.gopage(page);
    }

    @JavascriptInterface
    public void goinfo(String info) {
        jsInterface.goinfo(info);
    }

    @JavascriptInterface
    public void oneventss(String activity) {
        jsInterface.oneventss(activity);
    }
}
