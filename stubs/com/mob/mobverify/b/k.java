package com.mob.mobverify.b;

/**
 * Stand-in for the Mob one-tap sign-in SDK's local oaid store, which the given d reads (c) and
 * writes (b): kept in memory.
 */
class k {
    private static volatile String oaid;

    static String c() {
        return oaid;
    }

    static void b(String value) {
        oaid = value;
    }
}
