/*
 * Carries the same two values as the basketball variant, the schedule_mid of a match and its new
 * attention flag, with identical constructors and accessors.
 */
package com.dorberel.base.entity.even;

/**
 * @describe 关注赛事 通知  即时比分 变更关注状态
 */

public class MatchAttentionDetailEvent {

    private String schedule_mid;

    private boolean isAttention;

    public MatchAttentionDetailEvent(String schedule_mid, boolean isAttention) {
        this.schedule_mid = schedule_mid;
        this.isAttention = isAttention;
    }

    /**
     * Without the setters, schedule_mid stays null and the flag false.
     */
    public MatchAttentionDetailEvent() {
    }

    public String getSchedule_mid() {
        return schedule_mid;
    }

    public void setSchedule_mid(String schedule_mid) {
        this.schedule_mid = schedule_mid;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

}
