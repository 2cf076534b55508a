/*
 * Holds one article's detail payload as a plain data tree: a DataBean for the article itself, with
 * nested expert, guess and per-pick detail beans, and a separate list of ScheduleBean match rows
 * that may each carry an OoddsBean. Each field has a plain getter and setter, so the object is
 * filled and read only through those accessors and keeps no state beyond its fields. Most values,
 * including amounts, scores, odds and flags, stay as strings. The few boolean helpers each apply
 * their own rule to a raw flag, so callers should check each one rather than assume a shared
 * convention.
 */
package com.dorberel.base.entity.forecast;

import android.text.TextUtils;

import java.util.List;

/**
 * Top-level holder with two independent parts: data for the article and schedule for the matches.
 * Neither is derived from the other, and no method here checks that they agree, for example that
 * DataBean.schedule_mid appears among the ScheduleBean entries.
 */
public class ForecastArticleDetailEntity {


    /**
     * Null until setData is called, and getData passes that null straight through, so callers must
     * check it before reading nested beans.
     */
    private DataBean data;
    /**
     * Holds the exact list reference passed to setSchedule, so later changes to that list, or to
     * the one getSchedule returns, show up here too. It may be null or empty.
     */
    private List<ScheduleBean> schedule;

    /**
     * Returns the stored reference, not a copy, so setters called on the returned bean change this
     * object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleBean> schedule) {
        this.schedule = schedule;
    }

    /**
     * One match row. Scores, odds and start time are strings and are not parsed here, so any
     * arithmetic must parse them and cope with null or malformed text. guess_num, is_live_video
     * and is_roll are ints and read as 0 when never set.
     */
    public static class ScheduleBean {

        private String match_id;
        private String bf;
        private String schedule_mid;
        private String league_name;
        private String league_logo;
        private String team_a_name;
        private String team_a_logo;
        private String team_b_name;
        private String team_b_logo;
        /**
         * Plain text with no enforced format; sorting or date math must parse it first.
         */
        private String start_time;
        private String team_a_score;
        private String team_b_score;
        private String status;
        /**
         * Nested odds pair for the two sides; getOodds returns null if it was never set.
         */
        private OoddsBean oodds;
        private String type;   //类型
        private String play_type_name;  //玩法名
        private String win_team;    //胜
        private String bo;          //几场
        /**
         * Primitive, so an unset value reads as 0, which isGuessNum treats as false.
         */
        private int guess_num;
        private int is_live_video;   //是否拥有直播

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLeague_logo() {
            return league_logo;
        }

        /**
         * Any positive value counts: 1 or 2 give true, while 0 or a negative value gives false.
         * This is stricter than isGuessNum, which also accepts negatives.
         */
        public boolean isLiveVideo() {
            return is_live_video > 0;
        }

        public int getIs_live_video() {
            return is_live_video;
        }

        public void setIs_live_video(int is_live_video) {
            this.is_live_video = is_live_video;
        }

        public void setLeague_logo(String league_logo) {
            this.league_logo = league_logo;
        }

        /**
         * True for any non-zero value, including negatives: 3 and -1 both give true, and only 0
         * gives false.
         */
        public boolean isGuessNum() {
            return guess_num != 0;
        }

        public int getGuess_num() {
            return guess_num;
        }

        public void setGuess_num(int guess_num) {
            this.guess_num = guess_num;
        }

        public String getBo() {
            return bo;
        }

        public void setBo(String bo) {
            this.bo = bo;
        }

        public String getPlay_type_name() {
            return play_type_name;
        }

        public void setPlay_type_name(String play_type_name) {
            this.play_type_name = play_type_name;
        }

        public String getWin_team() {
            return win_team;
        }

        public void setWin_team(String win_team) {
            this.win_team = win_team;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getTeam_a_name() {
            return team_a_name;
        }

        public void setTeam_a_name(String team_a_name) {
            this.team_a_name = team_a_name;
        }

        public String getTeam_a_logo() {
            return team_a_logo;
        }

        public void setTeam_a_logo(String team_a_logo) {
            this.team_a_logo = team_a_logo;
        }

        public String getTeam_b_name() {
            return team_b_name;
        }

        public void setTeam_b_name(String team_b_name) {
            this.team_b_name = team_b_name;
        }

        public String getTeam_b_logo() {
            return team_b_logo;
        }

        public void setTeam_b_logo(String team_b_logo) {
            this.team_b_logo = team_b_logo;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBf() {
            return bf;
        }

        public void setBf(String bf) {
            this.bf = bf;
        }

        public OoddsBean getOodds() {
            return oodds;
        }

        public void setOodds(OoddsBean oodds) {
            this.oodds = oodds;
        }

        /**
         * An ordinary field even though it is declared after the methods. As an int it starts at
         * 0, so isRoll stays false until a value of exactly 1 is set.
         */
        private int is_roll;

        /**
         * Strict equality, unlike isLiveVideo and isGuessNum: is_roll 1 gives true, but 2 gives
         * false even though it is positive.
         */
        public boolean isRoll(){
            return 1 == is_roll;
        }

        public int getIs_roll() {
            return is_roll;
        }

        public void setIs_roll(int is_roll) {
            this.is_roll = is_roll;
        }

        /**
         * Holds the two sides' odds as text exactly as set; nothing converts them to numbers, so
         * "1.85" stays a string.
         */
        public static class OoddsBean {

            private String team_a_odds;
            private String team_b_odds;

            public String getTeam_a_odds() {
                return team_a_odds;
            }

            public void setTeam_a_odds(String team_a_odds) {
                this.team_a_odds = team_a_odds;
            }

            public String getTeam_b_odds() {
                return team_b_odds;
            }

            public void setTeam_b_odds(String team_b_odds) {
                this.team_b_odds = team_b_odds;
            }
        }
    }

    /**
     * The article body: metadata, price fields, a nested expert, a guess block and a list of
     * per-pick details. Its string flags are tested by comparing with "1" or by checking for
     * emptiness, never by parsing, so for isGuess and isSee any other text is simply false.
     */
    public static class DataBean {

        private String id;
        private String article_code;
        private String expert_id;
        private String article_title;
        private String schedule_mid;
        /**
         * An int, so a missing count reads as 0 rather than null.
         */
        private int click_num;
        private String pre_resion;
        private String is_sale;
        private String is_red;
        private String is_nored_ret;
        private String is_free;
        /**
         * money and old_money are both strings with no numeric check; comparing or summing them
         * requires parsing both and handling null.
         */
        private String money;
        private String schedule_type;
        private String article_time;
        /**
         * Only its emptiness matters, through isAttention; its content is never read inside this
         * class.
         */
        private String ua_id;
        private String old_money;
        /**
         * getExpert returns null until setExpert is called, so a chain such as
         * getData().getExpert().getNickname() needs a null check at each step.
         */
        private ExpertBean expert;
        private String is_see;
        /**
         * Kept as the list reference given. Null and empty are both possible, and this class does
         * not tell them apart.
         */
        private List<DetailsBean> details;
        /**
         * A single GuessListBean object rather than a collection, despite the field's name.
         */
        private GuessListBean guess_list;
        /**
         * Stored as text and read through isGuess; the raw getter returns it unchanged, null
         * included.
         */
        private String is_guess;
        private String results_title;

        /**
         * Putting the literal on the left makes a null is_guess return false instead of throwing.
         * Only exactly "1" is true, so "01", " 1" or "true" give false.
         */
        public boolean isGuess() {
            return "1".equals(is_guess);
        }

        public String getIs_guess() {
            return is_guess;
        }

        public void setIs_guess(String is_guess) {
            this.is_guess = is_guess;
        }

        public String getResults_title() {
            return results_title;
        }

        public void setResults_title(String results_title) {
            this.results_title = results_title;
        }

        /**
         * Same rule as isGuess: true only for the exact string "1", and false for null or any
         * other text.
         */
        public boolean isSee() {
            return "1".equals(is_see);
        }

        /**
         * TextUtils.isEmpty is true for null and "", so any non-empty ua_id, even "0", makes this
         * true. To clear the state, set null or "" rather than "0".
         */
        public boolean isAttention() {
            return !TextUtils.isEmpty(ua_id);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArticle_code() {
            return article_code;
        }

        public void setArticle_code(String article_code) {
            this.article_code = article_code;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public String getPre_resion() {
            return pre_resion;
        }

        public void setPre_resion(String pre_resion) {
            this.pre_resion = pre_resion;
        }

        public String getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(String is_sale) {
            this.is_sale = is_sale;
        }

        public String getIs_red() {
            return is_red;
        }

        public void setIs_red(String is_red) {
            this.is_red = is_red;
        }

        public String getIs_nored_ret() {
            return is_nored_ret;
        }

        public void setIs_nored_ret(String is_nored_ret) {
            this.is_nored_ret = is_nored_ret;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSchedule_type() {
            return schedule_type;
        }

        public void setSchedule_type(String schedule_type) {
            this.schedule_type = schedule_type;
        }

        public String getArticle_time() {
            return article_time;
        }

        public void setArticle_time(String article_time) {
            this.article_time = article_time;
        }

        public String getUa_id() {
            return ua_id;
        }

        public void setUa_id(String ua_id) {
            this.ua_id = ua_id;
        }

        public String getOld_money() {
            return old_money;
        }

        public void setOld_money(String old_money) {
            this.old_money = old_money;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        public void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        public String getIs_see() {
            return is_see;
        }

        public void setIs_see(String is_see) {
            this.is_see = is_see;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public GuessListBean getGuess_list() {
            return guess_list;
        }

        public void setGuess_list(GuessListBean guess_list) {
            this.guess_list = guess_list;
        }

        /**
         * Guess block with a title, a handicap and two odds, all as unparsed strings;
         * getGuess_list returns null when it was never set.
         */
        public static class GuessListBean {

            private String guess_code;
            private String title;
            private String handicap;
            private String odds_one;
            private String odds_two;

            public String getGuess_code() {
                return guess_code;
            }

            public void setGuess_code(String guess_code) {
                this.guess_code = guess_code;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
        }

        /**
         * Expert profile inside the article. Its int counters default to 0 when unset, while
         * ret_rate stays a string and is not parsed.
         */
        public static class ExpertBean {

            private String expert_id;
            private String expert_code;
            private String nickname;
            private String icon;
            private String introduce;
            private int red_7;
            private int long_red_num;
            private int now_red_num;
            /**
             * Only its emptiness is used, by isAttention below.
             */
            private String ufe_id;
            private String ret_rate;
            private int follow_num;

            public String getRet_rate() {
                return ret_rate;
            }

            public void setRet_rate(String ret_rate) {
                this.ret_rate = ret_rate;
            }

            /**
             * Same rule as DataBean.isAttention but applied to ufe_id: null or "" give false, and
             * any other string gives true. The two flags are separate fields, so one can be true
             * while the other is false.
             */
            public boolean isAttention() {
                return !TextUtils.isEmpty(ufe_id);
            }

            public String getExpert_id() {
                return expert_id;
            }

            public void setExpert_id(String expert_id) {
                this.expert_id = expert_id;
            }

            public String getExpert_code() {
                return expert_code;
            }

            public void setExpert_code(String expert_code) {
                this.expert_code = expert_code;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getRed_7() {
                return red_7;
            }

            public void setRed_7(int red_7) {
                this.red_7 = red_7;
            }

            public int getLong_red_num() {
                return long_red_num;
            }

            public void setLong_red_num(int long_red_num) {
                this.long_red_num = long_red_num;
            }

            public int getNow_red_num() {
                return now_red_num;
            }

            public void setNow_red_num(int now_red_num) {
                this.now_red_num = now_red_num;
            }

            public String getUfe_id() {
                return ufe_id;
            }

            public void setUfe_id(String ufe_id) {
                this.ufe_id = ufe_id;
            }

            public int getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(int follow_num) {
                this.follow_num = follow_num;
            }
        }

        /**
         * One pick entry within the article. Each DetailsBean carries its own schedule_mid and
         * play_type_name, independent of DataBean.schedule_mid and ScheduleBean.play_type_name,
         * and no method here keeps them in step.
         */
        public static class DetailsBean {

            private String article_detail_id;
            private String article_id;
            private String article_type;
            private String schedule_mid;
            private String play_type;
            private String rq_num;
            private String odds;
            private String pre_result;
            private String schedule_result;
            private String win_rate;
            /**
             * Kept as raw text; unlike DataBean's flags it has no boolean helper, so each caller
             * decides how to read it.
             */
            private String is_win;
            private String deal_status;
            private String create_time;
            private String play_type_name;

            public String getArticle_detail_id() {
                return article_detail_id;
            }

            public void setArticle_detail_id(String article_detail_id) {
                this.article_detail_id = article_detail_id;
            }

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public String getArticle_type() {
                return article_type;
            }

            public void setArticle_type(String article_type) {
                this.article_type = article_type;
            }

            public String getSchedule_mid() {
                return schedule_mid;
            }

            public void setSchedule_mid(String schedule_mid) {
                this.schedule_mid = schedule_mid;
            }

            public String getPlay_type() {
                return play_type;
            }

            public void setPlay_type(String play_type) {
                this.play_type = play_type;
            }

            public String getRq_num() {
                return rq_num;
            }

            public void setRq_num(String rq_num) {
                this.rq_num = rq_num;
            }

            public String getOdds() {
                return odds;
            }

            public void setOdds(String odds) {
                this.odds = odds;
            }

            public String getPre_result() {
                return pre_result;
            }

            public void setPre_result(String pre_result) {
                this.pre_result = pre_result;
            }

            public String getSchedule_result() {
                return schedule_result;
            }

            public void setSchedule_result(String schedule_result) {
                this.schedule_result = schedule_result;
            }

            public String getWin_rate() {
                return win_rate;
            }

            public void setWin_rate(String win_rate) {
                this.win_rate = win_rate;
            }

            public String getIs_win() {
                return is_win;
            }

            public void setIs_win(String is_win) {
                this.is_win = is_win;
            }

            public String getDeal_status() {
                return deal_status;
            }

            public void setDeal_status(String deal_status) {
                this.deal_status = deal_status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPlay_type_name() {
                return play_type_name;
            }

            public void setPlay_type_name(String play_type_name) {
                this.play_type_name = play_type_name;
            }
        }
    }
}
