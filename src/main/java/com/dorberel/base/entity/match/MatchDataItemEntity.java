/*
 * Holds one row of a statistics ranking with text fields only, read through getters. num holds the
 * ranked value, and type is passed through as given.
 */
package com.dorberel.base.entity.match;

/**
 * 赛事数据排行的一行
 */
public class MatchDataItemEntity {
    private String team_id;
    private String player_id;
    private String type;
    private String avatar;
    private String name;
    private String num;

    public String getTeam_id() {
        return team_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
