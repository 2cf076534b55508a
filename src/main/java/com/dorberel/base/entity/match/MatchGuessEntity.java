/*
 * Holds one betting line on a match page, with its match labels and two options. Odds,
 * game_status, status, handicap and result have setters so they can be overwritten in place.
 * oneStatus and twoStatus record which way each odds value moved, and clickHost and clickVisit are
 * local tap state.
 */
package com.dorberel.base.entity.match;

/**
 * 赛事详情-竞猜的一组盘口
 */
public class MatchGuessEntity {
    private String guess_code;
    private String title;
    private String team_title;
    private String team_a_name;
    private String team_b_name;
    private String league_short_name;
    private String option_one_name;
    private String option_two_name;
    private String user_num;
    /**
     * Millisecond timestamp as decimal text.
     */
    private String start_time;
    /**
     * "0" 可投注
     */
    private String game_status;
    /**
     * "4" 封盘
     */
    private String status;
    /**
     * Odds are text, so ordering them needs parsing; as strings, "10.5" comes before "9.5".
     */
    private String odds_one;
    private String odds_two;
    private String handicap;
    /**
     * "A" or "B" once settled
     */
    private String result;
    /**
     * Local odds trend: "1" up, "0" down, "" unchanged.
     */
    private String oneStatus;
    private String twoStatus;
    private boolean clickHost;
    private boolean clickVisit;

    public String getGuess_code() {
        return guess_code;
    }

    public String getTitle() {
        return title;
    }

    public String getTeam_title() {
        return team_title;
    }

    public String getTeam_a_name() {
        return team_a_name;
    }

    public String getTeam_b_name() {
        return team_b_name;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public String getOption_one_name() {
        return option_one_name;
    }

    public String getOption_two_name() {
        return option_two_name;
    }

    public String getUser_num() {
        return user_num;
    }

    /**
     * Returns text, so callers parse it to a long before doing date arithmetic. Unlike
     * GuessEntity, this class has no formatting helper.
     */
    public String getStart_time() {
        return start_time;
    }

    public String getGame_status() {
        return game_status;
    }

    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOdds_one() {
        return odds_one;
    }

    public void setOdds_one(String odds_one) {
        this.odds_one = odds_one;
    }

    public String getOdds_two() {
        return odds_two;
    }

    public void setOdds_two(String odds_two) {
        this.odds_two = odds_two;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getResult() {
        return result;
    }

    /**
     * Lets a settled result be written in place; after that, "A" or "B" marks the winning option.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getOneStatus() {
        return oneStatus;
    }

    /**
     * Nothing here resets the trend, so it persists until the next call to a setter.
     */
    public void setOneStatus(String oneStatus) {
        this.oneStatus = oneStatus;
    }

    public String getTwoStatus() {
        return twoStatus;
    }

    public void setTwoStatus(String twoStatus) {
        this.twoStatus = twoStatus;
    }

    public boolean isClickHost() {
        return clickHost;
    }

    /**
     * The two tap flags are independent, so keeping only one side selected is up to the caller.
     */
    public void setClickHost(boolean clickHost) {
        this.clickHost = clickHost;
    }

    public boolean isClickVisit() {
        return clickVisit;
    }

    public void setClickVisit(boolean clickVisit) {
        this.clickVisit = clickVisit;
    }
}
