/*
 * Flat response model in which every field is independent and read through its own getter;
 * booleans read false and strings null until set. The only derived value is isUnreadNum, which
 * turns the unread_num string into a yes/no flag.
 */
package com.dorberel.base.entity;

import android.text.TextUtils;

/**
 * 结果返回
 */
public class ResultEntity {
    /**
     * Kept as raw text; nothing here parses it into a number or a time.
     */
    private String heartbeat_time;

    public String getHeartbeat_time() {
        return heartbeat_time;
    }

    public void setHeartbeat_time(String heartbeat_time) {
        this.heartbeat_time = heartbeat_time;
    }

    //游币余额
    private String money;

    /**
     * money and balance are separate strings; neither is computed from the other.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Separate from result: setting one boolean never changes the other, and both read false until
     * set.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    /**
     * result : true
     * domain : 域名
     * access : 跨域域名
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    private String domain;

    private String access;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private String activity_url;

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    private String comment_id;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    //评论返回id
    private String comment_back_id;

    private String game_url;

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    //是否有未读消息
    private String unread_num;

    /**
     * True only when unread_num is non-null, non-empty and not exactly "0": null, "" and "0" give
     * false, while "3" gives true. The check is textual, so "00" or " " also give true.
     */
    public boolean isUnreadNum() {
        return !TextUtils.isEmpty(unread_num) && !"0".equals(unread_num);
    }

    public String getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
}
