/*
 * Holds one expert row of a list, mostly as raw Strings, with the red counters as ints and two
 * derived booleans: isTop reads is_top and isAttention reads ufe_id, each recomputed on every
 * call. Nothing else is derived or validated.
 */
package com.dorberel.base.entity.forecast;

import android.text.TextUtils;

public class ExpertListEntity {
    public final static String MORE = "-1";

    private String expert_id;
    private String expert_code;
    private String nickname;
    private String icon;
    private String ret_rate;
    private String expert_type;
    private String ufe_id;
    /**
     * now_red_num, long_red_num and red_7 are ints, reading 0 when never set, whereas
     * ExpertDetailEntity.ScoreBean keeps the same names as Strings.
     */
    private int now_red_num;
    private int long_red_num;
    /**
     * 近7日
     */
    private int red_7;
    private String is_top;
    private String msg;
    private String introduce;

    private String article_num;
    private String follow_num;

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getArticle_num() {
        return article_num;
    }

    public void setArticle_num(String article_num) {
        this.article_num = article_num;
    }

    public String getIs_top() {
        return is_top;
    }

    /**
     * isTop reads this raw value, so setting anything but "1" makes it false.
     */
    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    /**
     * Only the exact string "1" counts as top; null, "0", " 1" or "true" all give false, and
     * calling equals on the literal avoids a NullPointerException when is_top is null.
     */
    public boolean isTop() {
        return "1".equals(is_top);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 是否关注
     */
    public boolean isAttention() {

        // TextUtils.isEmpty treats null and "" alike, so ufe_id "7" gives true and either empty
        // form gives false; setUfe_id is the only way to change the result.
        return !TextUtils.isEmpty(ufe_id);
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }


    public String getExpert_code() {
        return expert_code;
    }

    public void setExpert_code(String expert_code) {
        this.expert_code = expert_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRet_rate() {
        return ret_rate;
    }

    public void setRet_rate(String ret_rate) {
        this.ret_rate = ret_rate;
    }

    public String getExpert_type() {
        return expert_type;
    }

    public void setExpert_type(String expert_type) {
        this.expert_type = expert_type;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getUfe_id() {
        return ufe_id;
    }

    /**
     * Clearing the follow state means passing null or "", which flips isAttention to false.
     */
    public void setUfe_id(String ufe_id) {
        this.ufe_id = ufe_id;
    }


    public int getNow_red_num() {
        return now_red_num;
    }

    public void setNow_red_num(int now_red_num) {
        this.now_red_num = now_red_num;
    }

    public int getLong_red_num() {
        return long_red_num;
    }

    public void setLong_red_num(int long_red_num) {
        this.long_red_num = long_red_num;
    }

    public int getRed_7() {
        return red_7;
    }

    public void setRed_7(int red_7) {
        this.red_7 = red_7;
    }
}
