/*
 * One player row: id, nickname, avatar, team name, position and kda. All of them are text with
 * getters only.
 */
package com.dorberel.base.entity.data;

/**
 * 数据银行-选手
 */
public class DataPlayerEntity {
    private String player_id;
    private String nick_name;
    private String avatar;
    private String team_name;
    private String position;
    /**
     * kda is text, not a number, so sorting or comparing by it needs parsing first.
     */
    private String kda;

    public String getPlayer_id() {
        return player_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getPosition() {
        return position;
    }

    public String getKda() {
        return kda;
    }
}
