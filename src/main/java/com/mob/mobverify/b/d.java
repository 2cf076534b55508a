/*
 * Resolves a device oaid once and memoizes it in the singleton's field. b() asks the local store
 * through k first, and only when that gives nothing reads the serialized duid map from the SDK
 * data cache and takes deviceInfo.oaid from it. A value found in the file is written back through
 * k, so the next lookup through k can find it. Every failure on the file path is logged and
 * collapses to null.
 */
package com.mob.mobverify.b;

import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.mobverify.log.VerifyLog;
import com.mob.tools.MobLog;
import com.mob.tools.utils.ResHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;

/**
 * 设备 oaid 缓存：先取本地存储，没有时从 duid 缓存文件中读取。
 */
public class d {

    private String b;

    private static d a;

    private d() {
    }

    /**
     * 获取 {@link d} 的实例
     *
     * @return {@link d} 的实例
     */
    public static d a() {
        if (null == a) {
            synchronized (d.class) {
                if (null == a) {
                    a = new d();
                }
            }
        }
        return a;
    }

    /**
     * An empty or null result is not kept, so each call repeats both lookups until one of them
     * yields a value.
     */
    public String b() {
        if (TextUtils.isEmpty(b)) {
            // 尝试本地先取
            b = c();
            if (TextUtils.isEmpty(b)) {
                b = d();
                if (!TextUtils.isEmpty(b)) {
                    a(b);
                }
            }
        }
        return b;
    }

    /**
     * 从缓存中加载
     *
     * @return oaid
     */
    private String c() {
        return k.c();
    }

    /**
     * 保存到缓存中
     *
     * @param deviceId oaid
     */
    private void a(String deviceId) {
        k.b(deviceId);
    }

    /**
     * 从 duid 设备指纹信息中读取 oaid
     *
     * @return oaid
     */
    private String d() {
        String oaid = null;
        try {
            HashMap<String, Object> duid = e();
            if (null != duid && !duid.isEmpty()) {
                // The cast throws ClassCastException if deviceInfo holds another map type; the
                // catch below turns that into a null return.
                HashMap<String, String> deviceInfo = (HashMap<String, String>) duid.get("deviceInfo");
                if (null != deviceInfo && !deviceInfo.isEmpty()) {
                    oaid = deviceInfo.get("oaid");
                }
            }
        } catch (Throwable t) {
            VerifyLog.getInstance().w(t);
        }
        return oaid;
    }

    private HashMap<String, Object> e() {
        HashMap<String, Object> duid = null;
        try {
            File target = ResHelper.getDataCacheFile(MobSDK.getContext(), "comm/dbs/.duid");
            duid = a(target);
        } catch (Throwable t) {
            VerifyLog.getInstance().w(t);
        }
        return duid;
    }

    private HashMap<String, Object> a(File target) {
        HashMap<String, Object> hm;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            // A missing file returns null without logging; the finally block still runs but has
            // nothing to close.
            if (!target.exists() || !target.isFile()) {
                // 没有无法缓存
                return null;
            }
            fis = new FileInputStream(target);
            ois = new ObjectInputStream(fis);
            hm = (HashMap<String, Object>) ois.readObject();
            return hm;
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        } finally {
            // Closing the ObjectInputStream also closes the wrapped FileInputStream, so fis is
            // closed directly only when the ObjectInputStream constructor failed.
            try {
                if (ois != null) {
                    ois.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (Throwable t) {

            }
        }
        return null;
    }
}
