/*
 * One row of the league list: id, type, logo, name, date range, bonus and a status flag. All of
 * them are text with getters only.
 */
package com.dorberel.base.entity.data;

/**
 * 数据银行-联赛列表
 */
public class DataLeagueEntity {
    private String league_id;
    /**
     * type sits beside league_id and is returned as given. No values are defined or checked here.
     */
    private String type;
    private String logo;
    private String name;
    /**
     * start_time and end_time are plain text. No format is fixed by this class.
     */
    private String start_time;
    private String end_time;
    private String bonus;
    /**
     * "1" shows the 进行中 badge.
     */
    private String status;

    public String getLeague_id() {
        return league_id;
    }

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getBonus() {
        return bonus;
    }

    public String getStatus() {
        return status;
    }
}
