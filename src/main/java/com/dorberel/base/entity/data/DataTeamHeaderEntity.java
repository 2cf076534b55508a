/*
 * Header for a team or player detail page, with one shape for both. Fields the data leaves out
 * stay null. Every value is read through getters only.
 */
package com.dorberel.base.entity.data;

import java.util.List;

/**
 * 联赛战队/选手详情头部 (team-header and player-header share it)
 */
public class DataTeamHeaderEntity {
    private String logo;
    private String name;
    private String nick_name;
    /**
     * Kept as the text given. No lookup or check is made here.
     */
    private String national_flag;
    private String position;
    private String address;
    /**
     * 标签
     */
    private List<String> desc_list;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public String getPosition() {
        return position;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getDesc_list() {
        return desc_list;
    }
}
