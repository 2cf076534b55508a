/*
 * One of the user's comments. comment_type equal to "1" marks a comment on an article, and any
 * other value, null included, counts as a reply. infos_id and infos_pic refer to the commented
 * item. All fields are Strings with getters only.
 */
package com.dorberel.base.entity.mine;

/**
 * 我的评论
 */
public class MyCommentEntity {
    private String infos_id;
    private String user_pic;
    /**
     * "1" 评论资讯, other 回复
     */
    private String comment_type;
    private String to_user_name;
    private String content;
    private String create_time;
    private String infos_pic;

    public String getInfos_id() {
        return infos_id;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getComment_type() {
        return comment_type;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getInfos_pic() {
        return infos_pic;
    }
}
