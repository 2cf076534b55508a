package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI. There is no third-party sign-in service here:
 * getPlatformInfo always refuses through onError. Platforms count as installed, so the refusal
 * reaches the caller's error callback.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new UnsupportedOperationException("third-party sign-in is not available in this build"));
    }

    /** No platform activity is ever started, so there is no result to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
