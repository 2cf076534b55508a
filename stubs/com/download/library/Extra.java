package com.download.library;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Downloader library's Extra: the settings of one download, handed to the
 * listener with each report.
 */
public class Extra {
    String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    boolean quickProgress;
    boolean autoOpen;
    int retry;
    long blockMaxTime = 10 * 60 * 1000;
}
