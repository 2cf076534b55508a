/*
 * Pairs two snapshots of the same odds record, first and now, each held in its own static nested
 * class. The two classes declare the same fifteen string fields with the same accessors but share
 * no supertype, so values cannot move between them without copying field by field. Nothing parses,
 * compares or derives any value. Every field is returned exactly as set, and either snapshot stays
 * null until its setter runs.
 */
package com.dorberel.base.entity.match;

public class FootballDXEntity {

    /**
     * The earlier snapshot. It is null until setFirst is called, so callers must check it before
     * reading its fields.
     */
    private FirstBean first;
    /**
     * The later snapshot. Setting it does not change first, and nothing checks that both snapshots
     * carry the same schedule_mid.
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
     * Its fifteen fields match FirstBean one for one. A field added or renamed here must be
     * changed there by hand, since neither class extends the other.
     */
    public static class NowBean {

        private String lan_daxiao_odds_id;
        /**
         * Each snapshot carries its own schedule_mid string, so its link to a match depends only
         * on how callers fill it.
         */
        private String schedule_mid;
        /**
         * company_name and country are copied as given; nothing here groups or filters snapshots
         * by them.
         */
        private String company_name;
        private String country;
        private String handicap_type;
        private String handicap_name;
        private String cutoff_nums;
        /**
         * odds_da and its trend are separate strings, and the trend is not computed from any
         * change in odds_da.
         */
        private String odds_da;
        private String odds_da_trend;
        /**
         * odds_xiao follows the same rule as odds_da: the value and its trend are set
         * independently.
         */
        private String odds_xiao;
        private String odds_xiao_trend;
        /**
         * profit_rate is stored text and is not derived from the two odds values.
         */
        private String profit_rate;
        /**
         * The three timestamps are kept as independent strings, with no format check.
         */
        private String create_time;
        private String modify_time;
        private String update_time;

        public String getLan_daxiao_odds_id() {
            return lan_daxiao_odds_id;
        }

        public void setLan_daxiao_odds_id(String lan_daxiao_odds_id) {
            this.lan_daxiao_odds_id = lan_daxiao_odds_id;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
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

        public String getCutoff_nums() {
            return cutoff_nums;
        }

        public void setCutoff_nums(String cutoff_nums) {
            this.cutoff_nums = cutoff_nums;
        }

        public String getOdds_da() {
            return odds_da;
        }

        public void setOdds_da(String odds_da) {
            this.odds_da = odds_da;
        }

        public String getOdds_da_trend() {
            return odds_da_trend;
        }

        public void setOdds_da_trend(String odds_da_trend) {
            this.odds_da_trend = odds_da_trend;
        }

        public String getOdds_xiao() {
            return odds_xiao;
        }

        public void setOdds_xiao(String odds_xiao) {
            this.odds_xiao = odds_xiao;
        }

        public String getOdds_xiao_trend() {
            return odds_xiao_trend;
        }

        public void setOdds_xiao_trend(String odds_xiao_trend) {
            this.odds_xiao_trend = odds_xiao_trend;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public void setProfit_rate(String profit_rate) {
            this.profit_rate = profit_rate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Has the same shape as NowBean, but an instance can be passed only where FirstBean is
     * expected, not where NowBean is.
     */
    public static class FirstBean {

        private String lan_daxiao_odds_id;
        private String schedule_mid;
        private String company_name;
        private String country;
        /**
         * handicap_type and handicap_name are set separately, so changing one leaves the other as
         * it was.
         */
        private String handicap_type;
        private String handicap_name;
        /**
         * cutoff_nums is text like every other field here, so any numeric use needs parsing by the
         * caller.
         */
        private String cutoff_nums;
        private String odds_da;
        private String odds_da_trend;
        private String odds_xiao;
        private String odds_xiao_trend;
        private String profit_rate;
        private String create_time;
        private String modify_time;
        private String update_time;

        public String getLan_daxiao_odds_id() {
            return lan_daxiao_odds_id;
        }

        public void setLan_daxiao_odds_id(String lan_daxiao_odds_id) {
            this.lan_daxiao_odds_id = lan_daxiao_odds_id;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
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

        public String getCutoff_nums() {
            return cutoff_nums;
        }

        public void setCutoff_nums(String cutoff_nums) {
            this.cutoff_nums = cutoff_nums;
        }

        public String getOdds_da() {
            return odds_da;
        }

        public void setOdds_da(String odds_da) {
            this.odds_da = odds_da;
        }

        public String getOdds_da_trend() {
            return odds_da_trend;
        }

        public void setOdds_da_trend(String odds_da_trend) {
            this.odds_da_trend = odds_da_trend;
        }

        public String getOdds_xiao() {
            return odds_xiao;
        }

        public void setOdds_xiao(String odds_xiao) {
            this.odds_xiao = odds_xiao;
        }

        public String getOdds_xiao_trend() {
            return odds_xiao_trend;
        }

        public void setOdds_xiao_trend(String odds_xiao_trend) {
            this.odds_xiao_trend = odds_xiao_trend;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public void setProfit_rate(String profit_rate) {
            this.profit_rate = profit_rate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * Setters store the given value unchanged, null included, so a missing value reads back as
         * null.
         */
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
