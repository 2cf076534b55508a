/*
 * What the task page shares to earn income: the user's name and avatar, the invite code, the app
 * link and a money amount, all held as Strings.
 */
package com.dorberel.base.entity.mine;

/**
 * 任务页分享收益所需信息
 */
public class ShareInfoEntity {
    private String user_name;
    private String user_pic;
    private String invite_code;
    private String app_url;
    private String money;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getMoney() {
        return money;
    }
}
