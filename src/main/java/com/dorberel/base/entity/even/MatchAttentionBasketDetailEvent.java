/*
 * Holds the schedule_mid of one match and a flag for its new attention state, passed in together
 * through the two-argument constructor or set one by one after the empty one.
 */
package com.dorberel.base.entity.even;

/**
 * @describe 关注赛事 通知  即时比分 变更关注状态
 */

public class MatchAttentionBasketDetailEvent {

    private String schedule_mid;

    private boolean isAttention;

    public MatchAttentionBasketDetailEvent(String schedule_mid, boolean isAttention) {
        this.schedule_mid = schedule_mid;
        this.isAttention = isAttention;
    }

    /**
     * Leaves schedule_mid null and the flag false.
     */
    public MatchAttentionBasketDetailEvent() {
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
