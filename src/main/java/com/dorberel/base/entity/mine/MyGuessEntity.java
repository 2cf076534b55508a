/*
 * Holds one placed bet as plain strings (stake, odds, handicap, result, award amount and status),
 * plus a nested MatchInfoBean for the match it was placed on. Three derived checks, isTuiKuan,
 * isResult and isTeamA, compare award_status or bet_value against fixed literals. They call equals
 * on the literal, so a null field never throws. MatchInfoBean keeps its own match_id and turns its
 * stored start time into milliseconds on read. There is no shared state and no required call
 * order; each setter just overwrites its field.
 */
package com.dorberel.base.entity.mine;

@SuppressWarnings("all")
public class MyGuessEntity {

    private String bet_option_name;
    private String game_type;
    private String match_id;//比赛id  和胜率下注检索关键字
    private String guess_code;//变化检索关键字
    private String handicap;//水位
    private String odds_one;//胜率
    private String odds_two;//败率
    private String title;//盘口
    private String award_status;//状态  0-待开奖，1-中奖，2-退款
    private String is_red;//是否标为优质单
    private String bet_odds;//赔率
    private String result_value;//开奖结果
    /**
     * Amounts are kept as text exactly as set, so any sum or comparison needs the caller to parse
     * them first, and parsing a null or empty value throws.
     */
    private String award_money;//中奖额度（奖金）
    private String bet_money;//投注金额（竞猜）
    private String bet_value;//下:A-B
    private String betting_code;//注单号
    /**
     * Stays null until set, so callers that read match details through getMatch_info() must handle
     * a missing match.
     */
    private MatchInfoBean match_info;
    private String status;
    private String bet_time;
    /**
     * Scores are kept as strings; this class never parses or compares them.
     */
    private String team_a_score;
    private String team_b_score;
    private String note;


    public String getBet_option_name() {
        return bet_option_name;
    }

    public void setBet_option_name(String bet_option_name) {
        this.bet_option_name = bet_option_name;
    }

    public String getTeam_a_score() {
        return team_a_score;
    }

    public void setTeam_a_score(String team_a_score) {
        this.team_a_score = team_a_score;
    }

    public String getTeam_b_score() {
        return team_b_score;
    }

    public void setTeam_b_score(String team_b_score) {
        this.team_b_score = team_b_score;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBet_time() {
        return bet_time;
    }

    public void setBet_time(String bet_time) {
        this.bet_time = bet_time;
    }

    /**
     * True only when award_status is exactly "2"; "0", "1", null or any other value gives false.
     */
    public boolean isTuiKuan() {
        return "2".equals(award_status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Negated check: true for every award_status except exactly "0". So "1" and "2" count as
     * having a result, and so do null and an empty string.
     */
    public boolean isResult() {
        return !"0".equals(award_status);
    }

    /**
     * True only for a bet_value of exactly "A"; "B", lowercase "a" and null all give false.
     */
    public boolean isTeamA() {
        return "A".equals(bet_value);
    }

    public String getBetting_code() {
        return betting_code;
    }

    public void setBetting_code(String betting_code) {
        this.betting_code = betting_code;
    }

    public String getBet_value() {
        return bet_value;
    }

    public void setBet_value(String bet_value) {
        this.bet_value = bet_value;
    }

    public String getBet_money() {
        return bet_money;
    }

    public void setBet_money(String bet_money) {
        this.bet_money = bet_money;
    }

    public String getAward_money() {
        return award_money;
    }

    public void setAward_money(String award_money) {
        this.award_money = award_money;
    }

    public String getResult_value() {
        return result_value;
    }

    public void setResult_value(String result_value) {
        this.result_value = result_value;
    }

    public String getBet_odds() {
        return bet_odds;
    }

    public void setBet_odds(String bet_odds) {
        this.bet_odds = bet_odds;
    }

    public String getIs_red() {
        return is_red;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }

    public String getAward_status() {
        return award_status;
    }

    public void setAward_status(String award_status) {
        this.award_status = award_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getGuess_code() {
        return guess_code;
    }

    public void setGuess_code(String guess_code) {
        this.guess_code = guess_code;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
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

    /**
     * Returns the stored object itself, so changes made through it are visible in this entity.
     */
    public MatchInfoBean getMatch_info() {
        return match_info;
    }

    public void setMatch_info(MatchInfoBean match_info) {
        this.match_info = match_info;
    }

    /**
     * Match details attached to a bet. Its match_id is stored separately from the outer one, and
     * nothing here keeps the two in step.
     */
    public static class MatchInfoBean {

        private String match_id;
        private String league_short_name;
        private String league_logo;
        /**
         * Typed as Object, so a caller must check the runtime type before casting, or use
         * String.valueOf for display.
         */
        private Object round_name;
        private String team_a_name;
        private String team_b_name;
        /**
         * Kept in seconds as a long, so the times-1000 conversion in the getter stays far from
         * overflow for any realistic timestamp.
         */
        private long start_time;
        private String league_info;
        private String game_status;
        private String type;

        public String getGame_status() {
            return game_status;
        }

        public void setGame_status(String game_status) {
            this.game_status = game_status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }

        public void setLeague_short_name(String league_short_name) {
            this.league_short_name = league_short_name;
        }

        public String getLeague_logo() {
            return league_logo;
        }

        public void setLeague_logo(String league_logo) {
            this.league_logo = league_logo;
        }

        public Object getRound_name() {
            return round_name;
        }

        public void setRound_name(Object round_name) {
            this.round_name = round_name;
        }

        public String getTeam_a_name() {
            return team_a_name;
        }

        public void setTeam_a_name(String team_a_name) {
            this.team_a_name = team_a_name;
        }

        public String getTeam_b_name() {
            return team_b_name;
        }

        public void setTeam_b_name(String team_b_name) {
            this.team_b_name = team_b_name;
        }

        // start_time is stored in seconds; returned in milliseconds
        public long getStart_time() {
            // Example: a stored 1700000000 comes back as 1700000000000. Passing this result back
            // into setStart_time would scale it by 1000 a second time.
            return start_time * 1000;
        }

        /**
         * Takes the raw seconds value, not the milliseconds that getStart_time returns.
         */
        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getLeague_info() {
            return league_info;
        }

        public void setLeague_info(String league_info) {
            this.league_info = league_info;
        }
    }
}
