/*
 * Holds one match in the schedule list: its league, teams, scores and status, all under one item
 * type. start_time is in seconds, so getStartTimeMMDD multiplies it by 1000 before formatting.
 * time is local header text, and guess_num can be overwritten locally.
 */
package com.dorberel.base.entity.match;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorberel.base.utils.TimeUtils;

/**
 * 赛程列表的一场比赛
 */
public class MatchEntity implements MultiItemEntity {
    private String match_id;
    private String type;
    private String league_logo;
    private String league_short_name;
    private String short_time;
    private String bo;
    private String team_a_name;
    private String team_a_logo;
    private String team_a_score;
    private String team_b_name;
    private String team_b_logo;
    private String team_b_score;
    /**
     * "0" 未开始, "1" 进行中, "2" 已结束, "3" 延期
     */
    private String match_status;
    /**
     * > 0 直播
     */
    private int is_live;
    /**
     * "1" 滚盘
     */
    private String is_roll;
    /**
     * 玩法数
     */
    private int guess_num;
    /**
     * Seconds, unlike most lists.
     */
    private long start_time;
    /**
     * Local: date header, set on the first row of each day.
     */
    private String time;

    public boolean isRoll() {
        // Only the exact text "1" counts; null or any other value gives false.
        return "1".equals(is_roll);
    }

    public String getStartTimeMMDD() {
        // For example, 3600 seconds becomes 3,600,000 ms. Because start_time is a long the product
        // stays long, whereas int arithmetic would overflow past about 2.1 billion ms.
        return TimeUtils.getMatchTimeMMDD(start_time * 1000);
    }

    @Override
    public int getItemType() {
        // Always 0, so every row uses the same layout. Date headers come from the local time field
        // rather than from separate rows.
        return 0;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getType() {
        return type;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public String getShort_time() {
        return short_time;
    }

    public String getBo() {
        return bo;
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

    public String getTeam_b_name() {
        return team_b_name;
    }

    public String getTeam_b_logo() {
        return team_b_logo;
    }

    public String getTeam_b_score() {
        return team_b_score;
    }

    public String getMatch_status() {
        return match_status;
    }

    public int getIs_live() {
        return is_live;
    }

    public int getGuess_num() {
        return guess_num;
    }

    /**
     * Lets the count of plays change in place without rebuilding the row.
     */
    public void setGuess_num(int guess_num) {
        this.guess_num = guess_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
