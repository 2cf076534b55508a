/*
 * Represents one match in the guess list, together with its betting lines and local state for the
 * list screen. Dates come from start_time in milliseconds: getTimeMDD formats the month-day label,
 * and isToday tests start_time against the day bounds that TimeUtils gives. Each GuessListBean can
 * have its odds, handicap and status overwritten in place, and oneStatus and twoStatus record the
 * direction of each odds change.
 */
package com.dorberel.base.entity.match;

import com.dorberel.base.utils.TimeUtils;

import java.util.List;

/**
 * 竞猜列表的一场比赛
 */
public class GuessEntity {
    private String match_id;
    private String game_type;
    private String league_logo;
    private String league_short_name;
    private String team_title;
    private String title;
    private String team_a_name;
    private String team_b_name;
    private String user_num;
    private String total;
    /**
     * "0" 可投注
     */
    private String game_status;
    /**
     * Millisecond timestamp.
     */
    private long start_time;
    /**
     * The first entry is the one shown.
     */
    private List<GuessListBean> guessList;
    /**
     * Local: date header text, set on the first row of each day.
     */
    private String timeStr;
    /**
     * These are the local flags for which side's option was tapped. Nothing here keeps them
     * exclusive, so both can be true at once.
     */
    private boolean clickHost;
    private boolean clickVisit;
    /**
     * Local: current dot.
     */
    private boolean select;

    /**
     * 日期, e.g. "05月01日"; rows of one day share it.
     */
    public String getTimeMDD() {
        // start_time is passed straight through, so it must be in milliseconds. A value in
        // seconds, as MatchEntity stores, would format as a date near 1970.
        return TimeUtils.transferLongToDate(TimeUtils.TIME_MM_DD_STR, start_time);
    }

    public boolean isToday() {
        // The range is half-open: a match starting exactly at the morning bound counts as today,
        // and one at the night bound does not. Both bounds are fetched on every call, so the
        // result follows the current clock rather than the moment the row was loaded.
        return start_time >= TimeUtils.getTimesmorning() && start_time < TimeUtils.getTimesnight();
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public String getTeam_title() {
        return team_title;
    }

    public String getTitle() {
        return title;
    }

    public String getTeam_a_name() {
        return team_a_name;
    }

    public String getTeam_b_name() {
        return team_b_name;
    }

    public String getUser_num() {
        return user_num;
    }

    public String getTotal() {
        return total;
    }

    public String getGame_status() {
        return game_status;
    }

    /**
     * Lets the list mark the match as no longer open in place, without reloading the row.
     */
    public void setGame_status(String game_status) {
        this.game_status = game_status;
    }

    public long getStart_time() {
        return start_time;
    }

    /**
     * Nothing here guarantees a non-empty list, so check it before reading the first entry, which
     * is the one shown.
     */
    public List<GuessListBean> getGuessList() {
        return guessList;
    }

    public String getTimeStr() {
        return timeStr;
    }

    /**
     * Nothing here clears it, so when rows are reordered or filtered, stale header text stays
     * until it is reset.
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public boolean isClickHost() {
        return clickHost;
    }

    public void setClickHost(boolean clickHost) {
        this.clickHost = clickHost;
    }

    public boolean isClickVisit() {
        return clickVisit;
    }

    public void setClickVisit(boolean clickVisit) {
        this.clickVisit = clickVisit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 一组竞猜盘口 (also the item of the odds refresh)
     */
    public static class GuessListBean {
        private String guess_code;
        /**
         * Odds are kept as text, and comparing them as strings orders "10.5" before "9.5". Working
         * out a trend therefore needs numeric parsing.
         */
        private String odds_one;
        private String odds_two;
        private String option_one_name;
        private String option_two_name;
        /**
         * "4" 封盘
         */
        private String status;
        private String handicap;
        private String game_status;
        /**
         * "A" or "B" once settled
         */
        private String result;
        /**
         * Local odds trend: "1" up, "0" down, "" unchanged.
         */
        private String oneStatus;
        private String twoStatus;

        public String getGuess_code() {
            return guess_code;
        }

        public String getOdds_one() {
            return odds_one;
        }

        /**
         * Overwrites the odds on the same object the list holds. Set oneStatus in the same step,
         * so the trend matches the odds shown.
         */
        public void setOdds_one(String odds_one) {
            this.odds_one = odds_one;
        }

        public String getOdds_two() {
            return odds_two;
        }

        public void setOdds_two(String odds_two) {
            this.odds_two = odds_two;
        }

        public String getOption_one_name() {
            return option_one_name;
        }

        public String getOption_two_name() {
            return option_two_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public String getGame_status() {
            return game_status;
        }

        public String getResult() {
            return result;
        }

        public String getOneStatus() {
            return oneStatus;
        }

        /**
         * Nothing here resets the trend, so a value set by one refresh remains until it is set
         * again.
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
    }
}
