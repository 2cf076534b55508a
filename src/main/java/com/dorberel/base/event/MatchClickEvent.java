/*
 * Carries one match's reminder change: matchId and type identify the match, and clockId is the
 * reminder. All three are set once in the constructor and only read afterwards.
 */
package com.dorberel.base.event;

/**
 * 比赛"想看"提醒变化：clockId 为新的提醒id，空表示已取消提醒
 */
public class MatchClickEvent {
    private String matchId;
    private String type;
    private String clockId;

    public MatchClickEvent(String matchId, String type, String clockId) {
        this.matchId = matchId;
        this.type = type;
        this.clockId = clockId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getType() {
        return type;
    }

    public String getClockId() {
        return clockId;
    }
}
