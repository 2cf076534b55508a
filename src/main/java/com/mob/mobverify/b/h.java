/*
 * Tracks the cellular signal strength in dBm, a cellular network-type label and a Wi-Fi signal
 * level for one process-wide instance. a(Context) binds a TelephonyManager, on Android N and later
 * narrowed to a subscription, registers a listener for signal-strength changes and then runs the
 * calling thread's Looper. Each later change arrives through a(SignalStrength) and overwrites c.
 * d() and c() report the latest cellular and Wi-Fi values, gated by checks in l, while b() maps
 * the current network type to a name.
 */
package com.mob.mobverify.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;
import com.mob.mobverify.log.VerifyLog;
import com.mob.tools.utils.DeviceHelper;

import java.util.List;

/**
 * DEC: 获取基站信号强度等
 */

public class h {

    private static volatile h a = null;
    /**
     * Built once at class load from the SDK context; only a(Context) uses it.
     */
    private static DeviceHelper g = DeviceHelper.getInstance(MobSDK.getContext());
    /**
     * 信号强度(dBm)，默认-1。
     */
    private volatile int c = -1;
    private volatile String d = "";

    /**
     * 判断网络类型
     */
    private TelephonyManager f = null;
    /**
     * Set by a(Context); c(), d() and e() read it, so before any registration they see null unless
     * b() has filled it.
     */
    private Context context;

    // wifi信号强度等级。
    private String e = "-1";

    public static h a() {
        if (a == null) {
            synchronized (h.class) {
                if (a == null) {
                    a = new h();
                }
            }
        }
        return a;
    }

    /**
     * Picks the reading by network type. Codes in gsmArr use getGsmDbm and codes in cdmaArr use
     * getDbm, both called by reflection, and any other code takes getGsmSignalStrength. A reading
     * of 0 is stored as -1, as is any reflective failure.
     */
    public void a(SignalStrength signalStrength) {

        // Per the table in b(), gsmArr covers UMTS, EVDO0, EVDOA, HSDPA, HSUPA, HSPA, EVDOB, EHRPD
        // and HSPAP, and cdmaArr covers LTE, IWLAN and LTE_CA; for example type 13 (LTE) is read
        // through getDbm.
        int gsmArr[] = {3, 5, 6, 8, 9, 10, 12, 14, 15};
        int cdmaArr[] = {13, 18, 19};

        // a(Context) ends in Looper.loop(), so this call does not return while that loop runs.
        if (f == null) {
            a(MobSDK.getContext());
        }

        try {
            int networkType = f.getNetworkType();

            boolean flag = false;
            for (int type : gsmArr) {
                if (type == networkType) {
                    try {
                        // The method is looked up by name at run time, so a missing method throws
                        // and sets c to -1 instead of ending the whole update.
                        c = (Integer) signalStrength.getClass().getMethod("getGsmDbm").invoke(signalStrength);
                        c = 0 == c ? -1 : c;
                        VerifyLog.getInstance().w("[MobVerify] ==>%s", c + " getGsmDbm");
                    } catch (Exception e) {
                        c = -1;
                    }
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                for (int type : cdmaArr) {
                    if (type == networkType) {
                        try {
                            c = (Integer) signalStrength.getClass().getMethod("getDbm").invoke(signalStrength);
                            c = 0 == c ? -1 : c;
                            VerifyLog.getInstance().w("[MobVerify] ==>%s", c + " getDbm");
                        } catch (Exception e) {
                            c = -1;
                        }
                        flag = true;
                        break;
                    }
                }
            }

            if (!flag) {
                // This fallback returns the raw GSM value, so c can be positive here; d() turns
                // positive values into -1.
                c = signalStrength.getGsmSignalStrength();
                c = 0 == c ? -1 : c;
                VerifyLog.getInstance().w("[MobVerify] ==>%s", c + " default");
            }


        } catch (Throwable t) {
            VerifyLog.getInstance().w(t, "[MobVerify] ==>%s", t.toString());
        }
    }

    public void a(Context context) {
        if (context == null) return;
        try {
            // The listener below binds to the creating thread's Looper, so one must exist before
            // it is constructed.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            PhoneStateListener phoneStateListener = new PhoneStateListener(){
                /**
                 * Callback invoked when network signal strength changes.
                 *
                 * @param signalStrength
                 */
                @Override
                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                    super.onSignalStrengthsChanged(signalStrength);
                    h.this.a(signalStrength);
                }
            };
            this.context = context;
            // f is bound only once; later calls reuse it and register another listener on it.
            if (f == null) {
                f = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) g
                            .getSystemServiceSafe(Context.CONNECTIVITY_SERVICE);

                    // Takes the first subscription for which b.b returns true and narrows f to the
                    // id b.a gives for it; with none, f stays the default manager.
                    List<SubscriptionInfo> ssInfos = b.c();
                    if (ssInfos != null && !ssInfos.isEmpty()) {
                        for (SubscriptionInfo ssInfo : ssInfos) {
                            int ssInfoId = b.a(ssInfo);
                            if (b.b(ssInfo)) {
                                f = f.createForSubscriptionId(ssInfoId);
                                break;
                            }
                        }
                    }
                } else {
                    VerifyLog.getInstance().d("[MobVerify] ==>%s", "API level < 24");
                }
            }
            // Registration must come before loop(): loop() blocks this thread and dispatches the
            // listener's callbacks on it until the Looper quits.
            f.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            Looper.loop();
        } catch (Exception ex) {
            VerifyLog.getInstance().w(ex);
        }
    }

    // 获取网络类型
    public String b() {
        // Falls back to the SDK context only when neither f nor a context is set, and that path
        // takes the default manager without registering a listener.
        if (null == f && null == context) {
            context = MobSDK.getContext();
            f = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        String type = "UNKNOWN";
        // Codes not in the switch, including 0, leave the label as UNKNOWN.
        int networkType = f.getNetworkType();
        switch (networkType) {
            case 0x00000001:
                type = "GPRS";
                break;
            case 0x00000002:
                type = "EDGE";
                break;
            case 0x00000003:
                type = "UMTS";
                break;
            case 0x00000008:
                type = "HSDPA";
                break;
            case 0x00000009:
                type = "HSUPA";
                break;
            case 0x0000000A:
                type = "HSPA";
                break;
            case 0x00000005:
                type = "EVDO0";
                break;
            case 0x00000006:
                type = "EVDOA";
                break;
            case 0x0000000C:
                type = "EVDOB";
                break;
            case 0x00000004:
                type = "CDMA";
                break;
            case 0x00000007:
                type = "1xRTT";
                break;
            case 0x0000000E:
                type = "EHRPD";
                break;
            case 0x0000000D:
                type = "LTE";
                break;
            case 0x0000000F:
                type = "HSPAP";
                break;
            case 0x00000010:
                type = "GSM";
                break;
            case 0x00000011:
                type = "TD_SCDMA";
                break;
            case 0x00000012:
                type = "IWLAN";
                break;
            case 19:
                type = "LTE_CA";
                break;
            case 20:
                type = "NR";
                break;
            default:
                break;
        }


        return type;
    }

    /**
     * 构建wifi信号强度信息
     *
     * @return String
     */
    public String c() {
        // Returns "0" when l.c(context) is false and "-1" on an exception; the exception path
        // leaves the cached field unchanged.
        try {
            if (l.c(context)) {
                e = e();
            } else {
                e = "0";
            }
            return e;
        } catch (Exception ex) {
            VerifyLog.getInstance().w(ex);
            return "-1";
        }
    }

    /**
     * 获取wifi信号强度
     *
     * @return wifi信号强度
     */
    private String e() {
        try {
            if (context != null) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    // 当前未连接wifi时bssid为null，不更新强度
                    if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                        // With 100 levels the RSSI maps to 0 through 99; a level of 0 is stored as
                        // "-1", and with no connection the previous value is returned unchanged.
                        int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100);
                        this.e = String.valueOf(level);
                        if ("0".equals(this.e)) {
                            this.e = "-1";
                        }
                    }
                }
            }
            return this.e;
        } catch (Exception ex) {
            this.e = "-1";
            VerifyLog.getInstance().w(ex);
            return this.e;
        }
    }

    /**
     * Returns the last reading when l.a(context) is true, first replacing a positive value with
     * -1, so 17 from the fallback becomes -1 while -85 is kept; otherwise sets and returns 0.
     */
    public int d() {
        try {
            if (l.a(context)) {
                c = (c > 0) ? -1 : c;
            } else {
                c = 0;
            }
            return c;
        } catch (Exception ex) {
            VerifyLog.getInstance().w(ex);
            return -1;
        }
    }
}
