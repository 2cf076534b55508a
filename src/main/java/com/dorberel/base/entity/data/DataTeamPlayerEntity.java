/*
 * One player of a league team: avatar, flag, nick and real names, a tag list and intro lines, all
 * read-only text.
 */
package com.dorberel.base.entity.data;

import java.util.List;

/**
 * 联赛战队的选手
 */
public class DataTeamPlayerEntity {
    private String avatar;
    private String national_flag;
    /**
     * nick_name and real_name are separate. Neither falls back to the other here.
     */
    private String nick_name;
    private String real_name;
    /**
     * 标签
     */
    private List<String> desc_list;
    /**
     * 介绍, one line per entry
     */
    private List<String> desc_text;

    public String getAvatar() {
        return avatar;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public List<String> getDesc_list() {
        return desc_list;
    }

    public List<String> getDesc_text() {
        return desc_text;
    }
}
