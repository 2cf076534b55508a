/*
 * Groups one match's data into three nested beans read through this wrapper. SInfoBean carries
 * status, times, team names, ranks, images and league fields; SRetBean carries two result strings;
 * SArtBean carries three int counters. Values are kept exactly as set, with no parsing or checks,
 * except SInfoBean.isAttention, which derives a flag from ufs. Any of the three beans stays null
 * until its setter runs, so callers must check getS_info, getS_ret and getS_art before reading
 * through them.
 */
package com.dorberel.base.entity.match;

import android.text.TextUtils;

public class MatchInfoEntity {

    /**
     * Has no initializer, so getS_info returns null until setS_info is called; the same holds for
     * s_ret and s_art.
     */
    private SInfoBean s_info;
    private SRetBean s_ret;
    private SArtBean s_art;

    public SInfoBean getS_info() {
        return s_info;
    }

    public void setS_info(SInfoBean s_info) {
        this.s_info = s_info;
    }

    public SRetBean getS_ret() {
        return s_ret;
    }

    public void setS_ret(SRetBean s_ret) {
        this.s_ret = s_ret;
    }

    public SArtBean getS_art() {
        return s_art;
    }

    public void setS_art(SArtBean s_art) {
        this.s_art = s_art;
    }

    /**
     * Plain field holder in which every field except endsale_status is a String. Times, ranks and
     * percentages therefore arrive as text, and any comparison or arithmetic on them needs parsing
     * by the caller.
     */
    public static class SInfoBean {
        private String status;
        private String status_name;
        private String match_time;
        /**
         * Read by isAttention as well as by its own getter; isAttention only cares whether it is
         * empty, never about its content.
         */
        private String ufs;
        private String group_code;
        private String home_team_name;
        private String visitor_team_name;
        private String home_team_rank;
        private String visit_team_rank;
        private String average_home_percent;
        private String average_visit_percent;
        private String home_team_mid;
        private String home_team_img;
        private String visit_team_mid;
        private String visit_team_img;
        private String start_time;
        private String schedule_code;
        private String league_short_name;
        private String visit_team_league;
        private String home_team_league;
        /**
         * This is the only int field in SInfoBean, so it reads 0 rather than null when never set,
         * and a missing value cannot be told apart from a real 0.
         */
        private int endsale_status;
        private String endsale_time;
        private String league_code;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        /**
         * Tests ufs only for presence. Any non-empty string gives true, and null or "" gives
         * false. For example, ufs "0" still returns true, because TextUtils.isEmpty("0") is false.
         */
        public boolean isAttention() {
            return !TextUtils.isEmpty(ufs);
        }

        public String getUfs() {
            return ufs;
        }

        public void setUfs(String ufs) {
            this.ufs = ufs;
        }

        public String getGroup_code() {
            return group_code;
        }

        public void setGroup_code(String group_code) {
            this.group_code = group_code;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public String getVisitor_team_name() {
            return visitor_team_name;
        }

        public void setVisitor_team_name(String visitor_team_name) {
            this.visitor_team_name = visitor_team_name;
        }

        public String getHome_team_rank() {
            return home_team_rank;
        }

        public void setHome_team_rank(String home_team_rank) {
            this.home_team_rank = home_team_rank;
        }

        public String getVisit_team_rank() {
            return visit_team_rank;
        }

        public void setVisit_team_rank(String visit_team_rank) {
            this.visit_team_rank = visit_team_rank;
        }

        public String getAverage_home_percent() {
            return average_home_percent;
        }

        public void setAverage_home_percent(String average_home_percent) {
            this.average_home_percent = average_home_percent;
        }

        public String getAverage_visit_percent() {
            return average_visit_percent;
        }

        public void setAverage_visit_percent(String average_visit_percent) {
            this.average_visit_percent = average_visit_percent;
        }

        public String getHome_team_mid() {
            return home_team_mid;
        }

        public void setHome_team_mid(String home_team_mid) {
            this.home_team_mid = home_team_mid;
        }

        public String getHome_team_img() {
            return home_team_img;
        }

        public void setHome_team_img(String home_team_img) {
            this.home_team_img = home_team_img;
        }

        public String getVisit_team_mid() {
            return visit_team_mid;
        }

        public void setVisit_team_mid(String visit_team_mid) {
            this.visit_team_mid = visit_team_mid;
        }

        public String getVisit_team_img() {
            return visit_team_img;
        }

        public void setVisit_team_img(String visit_team_img) {
            this.visit_team_img = visit_team_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getSchedule_code() {
            return schedule_code;
        }

        public void setSchedule_code(String schedule_code) {
            this.schedule_code = schedule_code;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }

        public void setLeague_short_name(String league_short_name) {
            this.league_short_name = league_short_name;
        }

        public String getVisit_team_league() {
            return visit_team_league;
        }

        public void setVisit_team_league(String visit_team_league) {
            this.visit_team_league = visit_team_league;
        }

        public String getHome_team_league() {
            return home_team_league;
        }

        public void setHome_team_league(String home_team_league) {
            this.home_team_league = home_team_league;
        }

        public int getEndsale_status() {
            return endsale_status;
        }

        public void setEndsale_status(int endsale_status) {
            this.endsale_status = endsale_status;
        }

        public String getEndsale_time() {
            return endsale_time;
        }

        public void setEndsale_time(String endsale_time) {
            this.endsale_time = endsale_time;
        }

        public String getLeague_code() {
            return league_code;
        }

        public void setLeague_code(String league_code) {
            this.league_code = league_code;
        }
    }

    /**
     * Stores two result strings unchanged; nothing here parses or validates them, so their format
     * depends only on whatever fills them.
     */
    public static class SRetBean {
        private String schedule_result_sbbf;
        private String schedule_result_3007;

        public String getSchedule_result_sbbf() {
            return schedule_result_sbbf;
        }

        public void setSchedule_result_sbbf(String schedule_result_sbbf) {
            this.schedule_result_sbbf = schedule_result_sbbf;
        }

        public String getSchedule_result_3007() {
            return schedule_result_3007;
        }

        public void setSchedule_result_3007(String schedule_result_3007) {
            this.schedule_result_3007 = schedule_result_3007;
        }
    }

    /**
     * Holds three int counters that default to 0 when never set, so an unset counter reads the
     * same as a real 0.
     */
    public static class SArtBean {
        private int art_3010;
        private int art_3006;
        private int art_3004;

        public int getArt_3010() {
            return art_3010;
        }

        public void setArt_3010(int art_3010) {
            this.art_3010 = art_3010;
        }

        public int getArt_3006() {
            return art_3006;
        }

        public void setArt_3006(int art_3006) {
            this.art_3006 = art_3006;
        }

        public int getArt_3004() {
            return art_3004;
        }

        public void setArt_3004(int art_3004) {
            this.art_3004 = art_3004;
        }
    }
}
