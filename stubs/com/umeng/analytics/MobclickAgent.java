package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent: nothing is sent anywhere; reported event
 * ids are kept in memory, in order, for a test to read.
 */
public class MobclickAgent {
    private static final List<String> EVENTS = new ArrayList<>();

    public static synchronized void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    /** The event ids reported so far, oldest first. */
    public static synchronized List<String> getReportedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
