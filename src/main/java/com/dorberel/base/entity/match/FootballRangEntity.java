/*
 * Holds an earlier and a current snapshot of one record of let_-prefixed odds, in first and now,
 * each as its own nested bean type with the same nineteen fields. The classes only store what
 * their setters are given: there is no parsing, validation or derived value, and every getter
 * returns null until its setter runs. FirstBean and NowBean share no supertype. Code that compares
 * the two snapshots reads each getter pair by hand and must keep both classes in step when a field
 * is added or retyped.
 */
package com.dorberel.base.entity.match;

public class FootballRangEntity {

    /**
     * Null until setFirst runs; the holder never builds a nested bean on its own.
     */
    private FirstBean first;
    /**
     * Independent of first, so replacing now leaves the earlier snapshot untouched and both can
     * still be read for comparison.
     */
    private NowBean now;

    public FirstBean getFirst() {
        return first;
    }

    public void setFirst(FirstBean first) {
        this.first = first;
    }

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    /**
     * Nineteen mutable fields, matching NowBean one for one. Values that look numeric are still
     * held as Strings, so callers parse them and must handle null or non-numeric text.
     */
    public static class FirstBean {

        /**
         * odds_let_id and schedule_mid are Strings while schedule_id further down is Object, so
         * id-like values within one snapshot can be of different types and are not kept consistent
         * by anything here.
         */
        private String odds_let_id;
        private String schedule_mid;
        private String company_name;
        private String handicap_type;
        private String handicap_name;
        /**
         * let_ball_nums and let_ball_name are two separate strings set independently; nothing here
         * derives one from the other, so they can disagree if only one is updated.
         */
        private String let_ball_nums;
        private String let_ball_name;
        /**
         * Three let_ values, each followed by its own trend string; a value and its trend are
         * separate fields with separate setters.
         */
        private String let_wins;
        private String let_wins_trend;
        private String let_level;
        private String let_level_trend;
        private String let_negative;
        private String let_negative_trend;
        /**
         * Five fields from here on are Object rather than String: create_time, modify_time,
         * updates_nums, schedule_id and opt_id. Their runtime type is whatever was stored, so a
         * caller must check it before casting, while update_time stays a String.
         */
        private Object create_time;
        private Object modify_time;
        private String update_time;
        private Object updates_nums;
        private Object schedule_id;
        private Object opt_id;

        public String getOdds_let_id() {
            return odds_let_id;
        }

        public void setOdds_let_id(String odds_let_id) {
            this.odds_let_id = odds_let_id;
        }

        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        /**
         * Returns the Object exactly as stored, with no conversion to a number; null when unset.
         */
        public Object getUpdates_nums() {
            return updates_nums;
        }

        public void setUpdates_nums(Object updates_nums) {
            this.updates_nums = updates_nums;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getHandicap_type() {
            return handicap_type;
        }

        public void setHandicap_type(String handicap_type) {
            this.handicap_type = handicap_type;
        }

        public String getHandicap_name() {
            return handicap_name;
        }

        public void setHandicap_name(String handicap_name) {
            this.handicap_name = handicap_name;
        }

        public String getLet_ball_nums() {
            return let_ball_nums;
        }

        public void setLet_ball_nums(String let_ball_nums) {
            this.let_ball_nums = let_ball_nums;
        }

        public String getLet_ball_name() {
            return let_ball_name;
        }

        public void setLet_ball_name(String let_ball_name) {
            this.let_ball_name = let_ball_name;
        }

        public String getLet_wins() {
            return let_wins;
        }

        public void setLet_wins(String let_wins) {
            this.let_wins = let_wins;
        }

        public String getLet_wins_trend() {
            return let_wins_trend;
        }

        public void setLet_wins_trend(String let_wins_trend) {
            this.let_wins_trend = let_wins_trend;
        }

        public String getLet_level() {
            return let_level;
        }

        public void setLet_level(String let_level) {
            this.let_level = let_level;
        }

        public String getLet_level_trend() {
            return let_level_trend;
        }

        public void setLet_level_trend(String let_level_trend) {
            this.let_level_trend = let_level_trend;
        }

        public String getLet_negative() {
            return let_negative;
        }

        public void setLet_negative(String let_negative) {
            this.let_negative = let_negative;
        }

        public String getLet_negative_trend() {
            return let_negative_trend;
        }

        public void setLet_negative_trend(String let_negative_trend) {
            this.let_negative_trend = let_negative_trend;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public Object getModify_time() {
            return modify_time;
        }

        public void setModify_time(Object modify_time) {
            this.modify_time = modify_time;
        }

        /**
         * update_time is the only timestamp kept as a String; create_time and modify_time above
         * return Object.
         */
        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public Object getSchedule_id() {
            return schedule_id;
        }

        public void setSchedule_id(Object schedule_id) {
            this.schedule_id = schedule_id;
        }

        public Object getOpt_id() {
            return opt_id;
        }

        /**
         * Stores the reference as given; passing null clears it.
         */
        public void setOpt_id(Object opt_id) {
            this.opt_id = opt_id;
        }
    }

    /**
     * Same fields and accessors as FirstBean in a separate class; to turn one snapshot into the
     * other, each of the nineteen fields must be copied individually.
     */
    public static class NowBean {

        /**
         * Each field starts null, so a NowBean filled only in part leaves the rest null and
         * readers check every value.
         */
        private String odds_let_id;
        private String schedule_mid;
        private String company_name;
        private String handicap_type;
        private String handicap_name;
        private String let_ball_nums;
        private String let_ball_name;
        private String let_wins;
        private String let_wins_trend;
        private String let_level;
        private String let_level_trend;
        private String let_negative;
        private String let_negative_trend;
        private Object create_time;
        private Object modify_time;
        private String update_time;
        /**
         * Object-typed like its FirstBean counterpart, so comparing updates_nums across the two
         * snapshots needs equals or a type check rather than a string comparison.
         */
        private Object updates_nums;
        private Object schedule_id;
        private Object opt_id;

        public String getOdds_let_id() {
            return odds_let_id;
        }

        public void setOdds_let_id(String odds_let_id) {
            this.odds_let_id = odds_let_id;
        }

        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        public Object getUpdates_nums() {
            return updates_nums;
        }

        public void setUpdates_nums(Object updates_nums) {
            this.updates_nums = updates_nums;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getHandicap_type() {
            return handicap_type;
        }

        public void setHandicap_type(String handicap_type) {
            this.handicap_type = handicap_type;
        }

        public String getHandicap_name() {
            return handicap_name;
        }

        public void setHandicap_name(String handicap_name) {
            this.handicap_name = handicap_name;
        }

        public String getLet_ball_nums() {
            return let_ball_nums;
        }

        public void setLet_ball_nums(String let_ball_nums) {
            this.let_ball_nums = let_ball_nums;
        }

        public String getLet_ball_name() {
            return let_ball_name;
        }

        public void setLet_ball_name(String let_ball_name) {
            this.let_ball_name = let_ball_name;
        }

        /**
         * Returns the stored String with no trimming or parsing, so values compared across the two
         * snapshots must be compared with equals, not ==.
         */
        public String getLet_wins() {
            return let_wins;
        }

        public void setLet_wins(String let_wins) {
            this.let_wins = let_wins;
        }

        public String getLet_wins_trend() {
            return let_wins_trend;
        }

        public void setLet_wins_trend(String let_wins_trend) {
            this.let_wins_trend = let_wins_trend;
        }

        public String getLet_level() {
            return let_level;
        }

        public void setLet_level(String let_level) {
            this.let_level = let_level;
        }

        public String getLet_level_trend() {
            return let_level_trend;
        }

        public void setLet_level_trend(String let_level_trend) {
            this.let_level_trend = let_level_trend;
        }

        public String getLet_negative() {
            return let_negative;
        }

        public void setLet_negative(String let_negative) {
            this.let_negative = let_negative;
        }

        public String getLet_negative_trend() {
            return let_negative_trend;
        }

        public void setLet_negative_trend(String let_negative_trend) {
            this.let_negative_trend = let_negative_trend;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public Object getModify_time() {
            return modify_time;
        }

        public void setModify_time(Object modify_time) {
            this.modify_time = modify_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public Object getSchedule_id() {
            return schedule_id;
        }

        public void setSchedule_id(Object schedule_id) {
            this.schedule_id = schedule_id;
        }

        public Object getOpt_id() {
            return opt_id;
        }

        public void setOpt_id(Object opt_id) {
            this.opt_id = opt_id;
        }
    }
}
