package com.mob.mobverify.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Stand-in for the Mob one-tap sign-in SDK's network helper that the given h calls: whether the
 * active network is cellular (a) or Wi-Fi (c).
 */
class l {

    static boolean a(Context context) {
        return activeHas(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    static boolean c(Context context) {
        return activeHas(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    private static boolean activeHas(Context context, int transport) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(transport);
    }
}
