/*
 * Plain value holder for a like or comment result: two flags and an id, filled by the
 * three-argument constructor or by setters after the empty one.
 */
package com.dorberel.base.entity.even;

/**
 * @describe 点赞、评论成功事件通知
 */

public class GoodCommentEvent {
    private boolean isComment;

    //评论id
    private String id;
    //是否赞过 true 赞过
    private boolean isLike;

    /**
     * Both flags start false and the id null until they are set.
     */
    public GoodCommentEvent() {
    }

    public GoodCommentEvent(boolean isComment, String id, boolean isLike) {
        this.isComment = isComment;
        this.id = id;
        this.isLike = isLike;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
