/*
 * Tells listeners that the follow state of one expert has changed. It carries the expert id and
 * the new follow id.
 */
package com.dorberel.base.entity.even;

/**
 * @describe 专家关注状态变化事件通知
 */
public class UpdateExpertAttentionEvent {
    private String expert_id;
    /**
     * 关注 id: non-empty while followed, "" after unfollowing.
     */
    private String ufe_id;

    /**
     * Both fields are set once here and have no setters, so an event does not change after it is
     * posted.
     */
    public UpdateExpertAttentionEvent(String expert_id, String ufe_id) {
        this.expert_id = expert_id;
        this.ufe_id = ufe_id;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public String getUfe_id() {
        return ufe_id;
    }
}
