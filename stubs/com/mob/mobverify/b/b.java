package com.mob.mobverify.b;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.mob.MobSDK;

import java.util.List;

/**
 * Stand-in for the Mob one-tap sign-in SDK's SIM helper that the given h calls: the active
 * subscriptions (c), a subscription's id (a), and whether it is the default data one (b).
 */
class b {

    static List<SubscriptionInfo> c() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return null;
        }
        SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        return manager == null ? null : manager.getActiveSubscriptionInfoList();
    }

    static int a(SubscriptionInfo info) {
        return info.getSubscriptionId();
    }

    static boolean b(SubscriptionInfo info) {
        return info.getSubscriptionId() == SubscriptionManager.getDefaultDataSubscriptionId();
    }
}
