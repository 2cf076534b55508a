/*
 * One item of the home hot-matches list, which mixes three kinds in one adapter by itemType. The
 * kinds are match rows from the server, a locally built day header and a locally built more tile.
 * Match fields stay null on the two local kinds, and today_match_num and day_time stay null on
 * match rows.
 */
package com.dorberel.base.entity.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页-热门赛事
 */
public class ActiveLeagueEntity implements MultiItemEntity {
    private String match_id;
    private String type;
    private String league_logo;
    private String league_name;
    /**
     * 1 直播中 (live icon)
     */
    private int status;
    /**
     * 比赛状态: "1" 进行中, "2" 已结束, other 未开赛
     */
    private String statue;
    private String team_a_logo;
    private String team_a_name;
    private String team_a_score;
    private String team_b_logo;
    private String team_b_name;
    private String team_b_score;
    /**
     * Millisecond timestamp as decimal text.
     */
    private String start_time;
    private String today_match_num;
    private String day_time;
    /**
     * 0 比赛, 1 local header (today_match_num, day_time), 2 local "more" tile
     */
    private int itemType;

    /**
     * Parsed rows use this constructor. itemType keeps its default 0, which makes them match rows.
     */
    public ActiveLeagueEntity() {
    }

    /**
     * Header item, for example new ActiveLeagueEntity(num, day, 1). itemType is taken as given, so
     * the caller must pass 1.
     */
    public ActiveLeagueEntity(String today_match_num, String day_time, int itemType) {
        this.today_match_num = today_match_num;
        this.day_time = day_time;
        this.itemType = itemType;
    }

    /**
     * Item with only a type, such as 2 for the more tile. Every text field stays null.
     */
    public ActiveLeagueEntity(int itemType) {
        this.itemType = itemType;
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

    public String getLeague_logo() {
        return league_logo;
    }

    public String getLeague_name() {
        return league_name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatue() {
        return statue;
    }

    public String getTeam_a_logo() {
        return team_a_logo;
    }

    public String getTeam_a_name() {
        return team_a_name;
    }

    public String getTeam_a_score() {
        return team_a_score;
    }

    public String getTeam_b_logo() {
        return team_b_logo;
    }

    public String getTeam_b_name() {
        return team_b_name;
    }

    public String getTeam_b_score() {
        return team_b_score;
    }

    /**
     * Raw text. It must be parsed with Long.parseLong before formatting, which throws
     * NumberFormatException on null or empty text.
     */
    public String getStart_time() {
        return start_time;
    }

    public String getToday_match_num() {
        return today_match_num;
    }

    public String getDay_time() {
        return day_time;
    }
}
