/*
 * Serves as every row of the schedule list, told apart by itemType. A row is either a match from
 * the server, or a local date header or league header built by the two constructors. The helpers
 * derive display state: isToday compares day_time with today's yyyy-MM-dd, isExistData tests for
 * "1", and the win checks compare the two scores as numbers. set_clock_id and clickUp change
 * locally when a reminder is toggled.
 */
package com.dorberel.base.entity.match;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.TimeUtils;

import java.util.List;

/**
 * 赛程的一场比赛 (also the local date and league header rows)
 */
public class MatchListEntity implements MultiItemEntity {
    private String match_id;
    private String type;
    /**
     * shown as given, e.g. "19:00"
     */
    private String start_time;
    /**
     * "0" 未开始, "1" 进行中, "2" 已结束
     */
    private String status;
    /**
     * 想看提醒 id; empty when not set.
     */
    private String set_clock_id;
    private String team_a_name;
    private String team_a_logo;
    private String team_a_score;
    /**
     * 近况: "0" lost, other won
     */
    private List<String> team_a_win_record;
    private String team_b_name;
    private String team_b_logo;
    private String team_b_score;
    private List<String> team_b_win_record;
    /**
     * "1" when the finished match has data.
     */
    private String exist_data;
    private String league_id;
    private String league_name;
    private String league_logo;
    /**
     * yyyy-MM-dd
     */
    private String day_time;
    private String day_time_str;
    /**
     * Local: shake the clock icon once.
     */
    private boolean clickUp;
    /**
     * 0 比赛; local 1 date header, 2 league header
     */
    private int itemType;

    /**
     * Leaves itemType at 0, the match-row type.
     */
    public MatchListEntity() {
    }

    /**
     * Builds a date header, which takes 1 as itemType; the match and league fields stay null.
     */
    public MatchListEntity(String day_time, String day_time_str, int itemType) {
        this.day_time = day_time;
        this.day_time_str = day_time_str;
        this.itemType = itemType;
    }

    /**
     * Builds a league header, which takes 2 as itemType. type is copied along with the league
     * fields, and the match fields stay null.
     */
    public MatchListEntity(String league_id, String league_name, String league_logo, int itemType, String type) {
        this.league_id = league_id;
        this.league_name = league_name;
        this.league_logo = league_logo;
        this.itemType = itemType;
        this.type = type;
    }

    public boolean isToday() {
        // Date headers and match rows both answer from day_time. A league header has a null
        // day_time and so is never today.
        return TimeUtils.transferLongToDate(TimeUtils.TIME_YYYY_MM_DD, System.currentTimeMillis()).equals(day_time);
    }

    public boolean isExistData() {
        return "1".equals(exist_data);
    }

    public boolean isHostWin() {
        // Both scores go through getStringToInt, so "3" against "1" gives true here. Equal parsed
        // scores, as in a draw, give false both here and in isVisitWin.
        return MathUtils.getStringToInt(team_a_score) > MathUtils.getStringToInt(team_b_score);
    }

    public boolean isVisitWin() {
        return MathUtils.getStringToInt(team_b_score) > MathUtils.getStringToInt(team_a_score);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getType() {
        return type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getSet_clock_id() {
        return set_clock_id;
    }

    public void setSet_clock_id(String set_clock_id) {
        // Updates the reminder in place; an empty value must keep meaning that no reminder is set.
        this.set_clock_id = set_clock_id;
    }

    public String getTeam_a_name() {
        return team_a_name;
    }

    public String getTeam_a_logo() {
        return team_a_logo;
    }

    public String getTeam_a_score() {
        return team_a_score;
    }

    public List<String> getTeam_a_win_record() {
        return team_a_win_record;
    }

    public String getTeam_b_name() {
        return team_b_name;
    }

    public String getTeam_b_logo() {
        return team_b_logo;
    }

    public String getTeam_b_score() {
        return team_b_score;
    }

    public List<String> getTeam_b_win_record() {
        return team_b_win_record;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public String getDay_time() {
        return day_time;
    }

    public String getDay_time_str() {
        return day_time_str;
    }

    public boolean isClickUp() {
        return clickUp;
    }

    public void setClickUp(boolean clickUp) {
        // Nothing here clears the flag, so the caller resets it once the shake has run.
        this.clickUp = clickUp;
    }
}
