/*
 * Holds two snapshots of the same set of odds fields, one in first and one in now, each as its own
 * nested bean type with identical fields. Nothing here computes or validates anything. Every
 * getter returns whatever its setter last stored, or null if the setter was never called.
 * FirstBean and NowBean share no supertype or interface, so code that treats both alike must
 * handle each type separately or copy fields across by hand. A field added or retyped in one bean
 * is not reflected in the other.
 */
package com.dorberel.base.entity.match;

public class FootballOPEntity {

    /**
     * Null until setFirst is called; the holder never creates either nested bean itself, so
     * readers must check both first and now before dereferencing them.
     */
    private FirstBean first;
    /**
     * Kept separate from first so both snapshots can be read side by side; setting one never
     * touches the other.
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
     * Plain mutable bean with fifteen fields, field for field the same as NowBean. Most values,
     * including the odds, are Strings, so a caller that needs numbers must parse them and handle
     * null or non-numeric text itself.
     */
    public static class FirstBean {

        private String europe_odds_id;
        private String schedule_mid;
        private String company_name;
        /**
         * Typed as Object rather than String, so it can hold a value of any type; callers must
         * check its runtime type before casting.
         */
        private Object country;
        private String handicap_type;
        private String handicap_name;
        /**
         * Each of the three odds values is paired with its own trend string; the pairs are set
         * independently, so nothing keeps a value and its trend in step.
         */
        private String odds_3;
        private String odds_3_trend;
        private String odds_1;
        private String odds_1_trend;
        private String odds_0;
        private String odds_0_trend;
        /**
         * create_time and modify_time are Object while update_time below is String, so the three
         * timestamps cannot be read or compared through one common type.
         */
        private Object create_time;
        private Object modify_time;
        private String update_time;

        public String getEurope_odds_id() {
            return europe_odds_id;
        }

        public void setEurope_odds_id(String europe_odds_id) {
            this.europe_odds_id = europe_odds_id;
        }

        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public Object getCountry() {
            return country;
        }

        public void setCountry(Object country) {
            this.country = country;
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

        public String getOdds_3() {
            return odds_3;
        }

        public void setOdds_3(String odds_3) {
            this.odds_3 = odds_3;
        }

        public String getOdds_3_trend() {
            return odds_3_trend;
        }

        public void setOdds_3_trend(String odds_3_trend) {
            this.odds_3_trend = odds_3_trend;
        }

        public String getOdds_1() {
            return odds_1;
        }

        public void setOdds_1(String odds_1) {
            this.odds_1 = odds_1;
        }

        public String getOdds_1_trend() {
            return odds_1_trend;
        }

        public void setOdds_1_trend(String odds_1_trend) {
            this.odds_1_trend = odds_1_trend;
        }

        public String getOdds_0() {
            return odds_0;
        }

        public void setOdds_0(String odds_0) {
            this.odds_0 = odds_0;
        }

        public String getOdds_0_trend() {
            return odds_0_trend;
        }

        public void setOdds_0_trend(String odds_0_trend) {
            this.odds_0_trend = odds_0_trend;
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
         * Returns the String as stored; unlike the two Object timestamps above, it can be used
         * directly as text.
         */
        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Same fifteen fields and accessors as FirstBean but a distinct class; a FirstBean cannot be
     * used where a NowBean is expected, so one is turned into the other only by copying each
     * field.
     */
    public static class NowBean {

        private String europe_odds_id;
        private String schedule_mid;
        private String company_name;
        private Object country;
        private String handicap_type;
        private String handicap_name;
        private String odds_3;
        private String odds_3_trend;
        private String odds_1;
        private String odds_1_trend;
        private String odds_0;
        private String odds_0_trend;
        /**
         * Object-typed as in FirstBean, so comparing create_time across the two snapshots needs a
         * type check or equals rather than a string comparison.
         */
        private Object create_time;
        private Object modify_time;
        private String update_time;

        public String getEurope_odds_id() {
            return europe_odds_id;
        }

        public void setEurope_odds_id(String europe_odds_id) {
            this.europe_odds_id = europe_odds_id;
        }

        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public Object getCountry() {
            return country;
        }

        public void setCountry(Object country) {
            this.country = country;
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

        public String getOdds_3() {
            return odds_3;
        }

        public void setOdds_3(String odds_3) {
            this.odds_3 = odds_3;
        }

        public String getOdds_3_trend() {
            return odds_3_trend;
        }

        public void setOdds_3_trend(String odds_3_trend) {
            this.odds_3_trend = odds_3_trend;
        }

        public String getOdds_1() {
            return odds_1;
        }

        public void setOdds_1(String odds_1) {
            this.odds_1 = odds_1;
        }

        public String getOdds_1_trend() {
            return odds_1_trend;
        }

        public void setOdds_1_trend(String odds_1_trend) {
            this.odds_1_trend = odds_1_trend;
        }

        public String getOdds_0() {
            return odds_0;
        }

        public void setOdds_0(String odds_0) {
            this.odds_0 = odds_0;
        }

        public String getOdds_0_trend() {
            return odds_0_trend;
        }

        public void setOdds_0_trend(String odds_0_trend) {
            this.odds_0_trend = odds_0_trend;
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
    }
}
