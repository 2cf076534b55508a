/*
 * Decides whether a version string from the server is newer than this build's version name. It
 * compares the dot-separated segments as integers from left to right.
 */
package com.dorberel.base.utils.update;

import android.content.Context;
import android.text.TextUtils;

import com.dorberel.base.entity.VersionEntity;
import com.dorberel.base.utils.MathUtils;
import com.veldanor.BuildConfig;

/**
 * 版本检查：服务端最新版本号(ver_code，如 "1.3.2")与本应用的版本名(BuildConfig.VERSION_NAME)逐段比较
 */
public class UpdateManager {

    private final VersionEntity.VersionBean version;

    private UpdateManager(VersionEntity.VersionBean version) {
        this.version = version;
    }

    /**
     * context 不需要(版本名取自 BuildConfig)，保留参数与调用方一致
     */
    public static UpdateManager getInstance(Context context, VersionEntity.VersionBean version) {
        return new UpdateManager(version);
    }

    /**
     * 服务端版本比当前版本新时为 true。如 "1.3.10" 比 "1.3.9" 新；没有版本号时为 false
     */
    public boolean hasNewVersion() {
        if (version == null || TextUtils.isEmpty(version.getVer_code())) return false;
        return compareVersion(version.getVer_code(), BuildConfig.VERSION_NAME) > 0;
    }

    private static int compareVersion(String a, String b) {
        String[] as = a.trim().split("\\.");
        // A null local version becomes an empty segment list, so every server segment is compared
        // with 0.
        String[] bs = b == null ? new String[0] : b.trim().split("\\.");
        // Missing segments count as 0, so "1.3" and "1.3.0" compare equal. The first differing
        // segment decides: for "1.3.10" against "1.3.9", 10 > 9 gives 1.
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? MathUtils.getStringToInt(as[i]) : 0;
            int y = i < bs.length ? MathUtils.getStringToInt(bs[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }
}
