package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the Umeng share SDK's UMImage: an image given by its URL. */
public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
