package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

/** Stand-in for the Mob SDK's ResHelper: cache files live under the app's files folder. */
public class ResHelper {

    public static File getDataCacheFile(Context context, String path) {
        return new File(context.getFilesDir(), path);
    }
}
