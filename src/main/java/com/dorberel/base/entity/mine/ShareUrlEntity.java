/*
 * Share payload: link, title, text and logo for the shared card, plus the sharer's name, avatar,
 * invite code and a reward count. Every field is a String, the count included, so numeric use
 * needs parsing.
 */
package com.dorberel.base.entity.mine;

/**
 * 分享信息
 */
public class ShareUrlEntity {
    private String url;
    private String title;
    private String content;
    private String logo;
    private String user_name;
    private String user_pic;
    private String invite_code;
    private String receive_reward_num_count;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getReceive_reward_num_count() {
        return receive_reward_num_count;
    }
}
