package com.dorberel.base.entity.info;

import com.dorberel.base.utils.MathUtils;

/**
 * 评论详情
 */
public class CommentsDetailEntity {
    private CommentEntity detail;
    private int comment_num;
    private int praise_num;
    /**
     * Same rule as CommentEntity: liked when good_id reads as a number above 0.
     */
    private String good_id;

    public boolean isLike() {
        return MathUtils.getStringToInt(good_id) > 0;
    }

    public CommentEntity getDetail() {
        return detail;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getPraise_num() {
        return praise_num;
    }
}
