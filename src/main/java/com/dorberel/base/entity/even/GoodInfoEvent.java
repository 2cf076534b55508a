package com.dorberel.base.entity.even;

/**
 * @describe 资讯点赞状态变化事件通知
 * Carries the new absolute state: liked or not, and the like count.
 */
public class GoodInfoEvent {
    private boolean isLike;
    private int likeNum;

    public GoodInfoEvent(boolean isLike, int likeNum) {
        this.isLike = isLike;
        this.likeNum = likeNum;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
