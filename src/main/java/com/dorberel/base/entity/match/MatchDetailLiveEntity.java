/*
 * Holds one live stream choice: a label, the versus text and the stream url, with getters only.
 */
package com.dorberel.base.entity.match;

/**
 * 直播地址
 */
public class MatchDetailLiveEntity {
    private String name;
    private String vs_str;
    private String url;

    public String getName() {
        return name;
    }

    public String getVs_str() {
        return vs_str;
    }

    public String getUrl() {
        return url;
    }
}
