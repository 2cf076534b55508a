/*
 * Wraps a single unread-message flag, passed in the constructor or set later.
 */
package com.dorberel.base.entity.even;

/**
 * @describe 消息未读数量事件 通知
 */

public class UnreadNumEvent {

    private boolean isUnreadNum;//true 有未读消息 false 无未读消息

    public UnreadNumEvent(boolean isUnreadNum) {
        this.isUnreadNum = isUnreadNum;
    }

    /**
     * The empty constructor leaves the flag false, meaning no unread messages.
     */
    public UnreadNumEvent() {
    }

    public boolean isUnreadNum() {
        return isUnreadNum;
    }

    public void setUnreadNum(boolean unreadNum) {
        isUnreadNum = unreadNum;
    }

}
