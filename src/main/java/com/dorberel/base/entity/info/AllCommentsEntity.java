package com.dorberel.base.entity.info;

import com.dorberel.base.utils.MathUtils;

import java.util.List;

/**
 * 全部评论 / 回复列表
 */
public class AllCommentsEntity {
    private int comment_num;
    private int praise_num;
    /**
     * Same rule as CommentEntity: liked when good_id reads as a number above 0.
     */
    private String good_id;
    /**
     * 回复总数
     */
    private String total;
    private List<CommentEntity> list;

    public boolean isLike() {
        return MathUtils.getStringToInt(good_id) > 0;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public String getTotal() {
        return total;
    }

    public List<CommentEntity> getList() {
        return list;
    }
}
