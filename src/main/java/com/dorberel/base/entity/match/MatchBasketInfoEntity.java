/*
 * Groups three parts of one match record, s_info, p_ret and s_art, each a nested bean filled
 * through setters. SInfoBean holds match, team, score and odds text plus the int fields ufs and
 * endsale_status. PRetBean wraps a single InfoBean of text values, and SArtBean holds three ints.
 * The only logic is SInfoBean.isAttention, which turns ufs into a boolean. Everything else stores
 * and returns values unchanged, with object fields null until set and int fields 0.
 */
package com.dorberel.base.entity.match;

public class MatchBasketInfoEntity {

    /**
     * The three part fields are independent and start null; no constructor fills them, so readers
     * must check each before use.
     */
    private SInfoBean s_info;
    private PRetBean p_ret;
    private SArtBean s_art;


    public SInfoBean getS_info() {
        return s_info;
    }

    public void setS_info(SInfoBean s_info) {
        this.s_info = s_info;
    }

    public PRetBean getP_ret() {
        return p_ret;
    }

    public void setP_ret(PRetBean p_ret) {
        this.p_ret = p_ret;
    }

    public SArtBean getS_art() {
        return s_art;
    }

    public void setS_art(SArtBean s_art) {
        this.s_art = s_art;
    }

    /**
     * Three int fields; because they are primitive, an unset one reads as 0, which cannot be told
     * apart from a stored 0.
     */
    public static class SArtBean {

        private int art_3004;
        private int art_3006;
        private int art_3010;


        /**
         * Returns 0 when never set, as do the other two getters here.
         */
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

    /**
     * Adds one level of nesting, so a reader goes through p_ret and then info, and either step can
     * be null.
     */
    public static class PRetBean {

        private InfoBean info;

        /**
         * Null until setInfo runs.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Eight String fields stored as given, with no parsing; any numeric use is left to
         * callers, which must also handle null.
         */
        public static class InfoBean {

            private String pre_result_title;
            private String pre_result_3001;
            private String pre_result_3002;
            private String pre_result_3004;
            private String confidence_index;
            private String expert_analysis;
            private String avg_home_per;
            private String avg_visit_per;

            public String getPre_result_title() {
                return pre_result_title;
            }

            public void setPre_result_title(String pre_result_title) {
                this.pre_result_title = pre_result_title;
            }

            public String getPre_result_3001() {
                return pre_result_3001;
            }

            public void setPre_result_3001(String pre_result_3001) {
                this.pre_result_3001 = pre_result_3001;
            }

            public String getPre_result_3002() {
                return pre_result_3002;
            }

            public void setPre_result_3002(String pre_result_3002) {
                this.pre_result_3002 = pre_result_3002;
            }

            public String getPre_result_3004() {
                return pre_result_3004;
            }

            public void setPre_result_3004(String pre_result_3004) {
                this.pre_result_3004 = pre_result_3004;
            }

            public String getConfidence_index() {
                return confidence_index;
            }

            public void setConfidence_index(String confidence_index) {
                this.confidence_index = confidence_index;
            }

            public String getExpert_analysis() {
                return expert_analysis;
            }

            public void setExpert_analysis(String expert_analysis) {
                this.expert_analysis = expert_analysis;
            }

            public String getAvg_home_per() {
                return avg_home_per;
            }

            public void setAvg_home_per(String avg_home_per) {
                this.avg_home_per = avg_home_per;
            }

            public String getAvg_visit_per() {
                return avg_visit_per;
            }

            public void setAvg_visit_per(String avg_visit_per) {
                this.avg_visit_per = avg_visit_per;
            }
        }
    }

    /**
     * Match-level bean with thirty-five fields. Only ufs and endsale_status are int; the rest are
     * Strings stored and returned unchanged.
     */
    public static class SInfoBean {

        /**
         * Read through isAttention as well as getUfs; being an int it is 0 until set, so an unset
         * record reports false from isAttention.
         */
        private int ufs;
        private String m_id;
        private String league_id;
        private String league_short_name;
        private String endsale_time;
        private String status_name;
        private String home_team_mid;
        /**
         * home_short_name and home_team_name, the visit and visitor pairs, and the _img and _logo
         * fields are all set independently. Nothing here fills one from another, so a caller must
         * choose which to read and may find one null while the other is set.
         */
        private String home_short_name;
        private String visit_team_mid;
        private String visit_short_name;
        /**
         * start_time and match_time are separate Strings with no link between them; neither is
         * parsed, so their format is whatever was stored.
         */
        private String start_time;
        private String home_team_img;
        private String visit_team_img;
        /**
         * Primitive int, so an unset value reads as 0; no method here interprets it.
         */
        private int endsale_status;
        /**
         * status, status_name and result_status are separate Strings set independently; nothing
         * checks that they agree.
         */
        private String status;
        private String nowodd; //大小
        private String qz; //吃分
        private String zb; //让分
        /**
         * Both result fields are text stored as given; nothing derives a result from the
         * per-period fields below.
         */
        private String result_status;
        private String result_qcbf;
        /**
         * schedule_mid and schedule_code sit beside m_id as separate String ids; none is derived
         * from another.
         */
        private String schedule_mid;
        private String schedule_code;
        private String visitor_team_name;//客队名字
        private String home_team_name; //主队名字
        private String visitor_team_logo; //客队logo
        private String home_team_logo; //主队logo

        //1节比分
        private String guest_one;
        //2节比分
        private String guest_two;
        /**
         * guest_three and guest_four continue the series after guest_one and guest_two. Each is a
         * separate String, so a period that was never set reads as null, not as an empty or zero
         * score.
         */
        private String guest_three;
        private String guest_four;

        //加时赛比分
        private String guest_add_one;
        /**
         * Like the period fields, these are independent Strings; one that is never used stays
         * null.
         */
        private String guest_add_two;
        private String guest_add_three;

        //初赔
        private String initodd;
        private String match_time;//比赛开始时间

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        /**
         * Returns true only when ufs is exactly 1. 0 (the default), 2, -1 or any other value give
         * false; for example setUfs(1) makes this true and a later setUfs(2) makes it false.
         */
        public boolean isAttention() {
            return ufs == 1;
        }

        public int getUfs() {
            return ufs;
        }

        /**
         * Changes what isAttention reports at once, since that method reads ufs directly with no
         * cached copy.
         */
        public void setUfs(int ufs) {
            this.ufs = ufs;
        }

        public String getResult_qcbf() {
            return result_qcbf;
        }

        public void setResult_qcbf(String result_qcbf) {
            this.result_qcbf = result_qcbf;
        }

        public String getResult_status() {
            return result_status;
        }

        public void setResult_status(String result_status) {
            this.result_status = result_status;
        }

        public String getSchedule_code() {
            return schedule_code;
        }

        public void setSchedule_code(String schedule_code) {
            this.schedule_code = schedule_code;
        }

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getHome_short_name() {
            return home_short_name;
        }

        public void setHome_short_name(String home_short_name) {
            this.home_short_name = home_short_name;
        }

        public String getVisit_short_name() {
            return visit_short_name;
        }

        public void setVisit_short_name(String visit_short_name) {
            this.visit_short_name = visit_short_name;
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

        public String getEndsale_time() {
            return endsale_time;
        }

        public void setEndsale_time(String endsale_time) {
            this.endsale_time = endsale_time;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }

        public void setLeague_short_name(String league_short_name) {
            this.league_short_name = league_short_name;
        }

        public int getEndsale_status() {
            return endsale_status;
        }

        public void setEndsale_status(int endsale_status) {
            this.endsale_status = endsale_status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        public String getVisitor_team_name() {
            return visitor_team_name;
        }

        public void setVisitor_team_name(String visitor_team_name) {
            this.visitor_team_name = visitor_team_name;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public String getVisitor_team_logo() {
            return visitor_team_logo;
        }

        public void setVisitor_team_logo(String visitor_team_logo) {
            this.visitor_team_logo = visitor_team_logo;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public void setHome_team_logo(String home_team_logo) {
            this.home_team_logo = home_team_logo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored text, or null when that period was never set.
         */
        public String getGuest_one() {
            return guest_one;
        }

        public void setGuest_one(String guest_one) {
            this.guest_one = guest_one;
        }

        public String getGuest_two() {
            return guest_two;
        }

        public void setGuest_two(String guest_two) {
            this.guest_two = guest_two;
        }

        public String getGuest_three() {
            return guest_three;
        }

        public void setGuest_three(String guest_three) {
            this.guest_three = guest_three;
        }

        public String getGuest_four() {
            return guest_four;
        }

        public void setGuest_four(String guest_four) {
            this.guest_four = guest_four;
        }

        public String getGuest_add_one() {
            return guest_add_one;
        }

        public void setGuest_add_one(String guest_add_one) {
            this.guest_add_one = guest_add_one;
        }

        public String getGuest_add_two() {
            return guest_add_two;
        }

        public void setGuest_add_two(String guest_add_two) {
            this.guest_add_two = guest_add_two;
        }

        public String getGuest_add_three() {
            return guest_add_three;
        }

        public void setGuest_add_three(String guest_add_three) {
            this.guest_add_three = guest_add_three;
        }

        /**
         * initodd and nowodd are both stored as text and set independently; nothing compares or
         * converts them.
         */
        public String getInitodd() {
            return initodd;
        }

        public void setInitodd(String initodd) {
            this.initodd = initodd;
        }

        public String getNowodd() {
            return nowodd;
        }

        public void setNowodd(String nowodd) {
            this.nowodd = nowodd;
        }

        public String getQz() {
            return qz;
        }

        public void setQz(String qz) {
            this.qz = qz;
        }

        /**
         * qz and zb are Strings returned as stored; the getters do no parsing, so any numeric use
         * is left to the caller.
         */
        public String getZb() {
            return zb;
        }

        public void setZb(String zb) {
            this.zb = zb;
        }
    }
}
