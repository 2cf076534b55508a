/*
 * Models one forecast article together with the matches it covers: data holds the article's
 * pricing, access codes, author (ExpertBean) and a list of per-pick rows (DetailsBean), while
 * schedule is a separate list of match entries, each with three optional odds groups. Every type
 * is a mutable bean whose getters return the stored references and whose setters replace them
 * without checks or copies. Only four DataBean methods and ExpertBean.isAttention compute
 * anything, turning string codes into booleans by exact string comparison, and a null code does
 * not map to the same result in all of them. Identifiers such as schedule_mid recur across several
 * types but are only stored; no code here links one entry to another.
 */
package com.dorberel.base.entity.forecast;

import android.text.TextUtils;

import java.util.List;

/**
 * Both members start null. schedule sits beside data, not inside it, so reaching match entries
 * never goes through DataBean.
 */
public class ForecastFArticleDetailEntity {

    private DataBean data;
    /**
     * Returned and stored by reference; the list may be null or empty, so iterate only after a
     * null check.
     */
    private List<ScheduleBean> schedule;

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
     * Mixes value types for similar kinds of number: see_num is a String, up_num and down_num are
     * longs, and free_nums and is_red are ints. The primitive fields default to 0 when never set,
     * so absence and a real zero cannot be told apart.
     */
    public static class DataBean {

        private String id;
        private String article_id;
        private String article_code;
        private String periods_id;
        private String schedule_mid;
        private String schedule_type;
        private String expert_id;
        private String article_title;
        private String join_price;      //购买的

        /**
         * Kept as text like money and old_money; nothing here parses or combines these amounts, so
         * any price arithmetic must parse them first.
         */
        private String discount;
        private String give_diamond;      //赠送钻石

        private String is_join;
        private String money;
        private String see_num;
        private String article_time;
        private String is_sale;
        private String is_vip;  //是否vip贵宾
        private String is_see;
        private String is_free;   //是否免费
        private String is_nored_ret;
        /**
         * Unlike see_num these counts are primitive longs, read without parsing and never null.
         */
        private long up_num;
        private long down_num;
        private ExpertBean expert;
        private int is_red;    //红单
        private String old_money;
        private int free_nums;
        /**
         * Declared as Object, so it holds whatever was assigned; callers must test with instanceof
         * before casting, since a wrong cast throws ClassCastException.
         */
        private Object ua_id;
        /**
         * Stays null until set; getDetails returns this same list rather than a copy.
         */
        private List<DetailsBean> details;
        private String pre_resion;
        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getGive_diamond() {
            return give_diamond;
        }

        public void setGive_diamond(String give_diamond) {
            this.give_diamond = give_diamond;
        }


        public String getSchedule_mid() {
            return schedule_mid;
        }

        public void setSchedule_mid(String schedule_mid) {
            this.schedule_mid = schedule_mid;
        }

        public long getUp_num() {
            return up_num;
        }

        public void setUp_num(long up_num) {
            this.up_num = up_num;
        }

        public long getDown_num() {
            return down_num;
        }

        public void setDown_num(long down_num) {
            this.down_num = down_num;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getPeriods_id() {
            return periods_id;
        }

        public void setPeriods_id(String periods_id) {
            this.periods_id = periods_id;
        }

        public String getJoin_price() {
            return join_price;
        }

        public void setJoin_price(String join_price) {
            this.join_price = join_price;
        }

        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public String getSee_num() {
            return see_num;
        }

        public void setSee_num(String see_num) {
            this.see_num = see_num;
        }

        /**
         * True for any value except exactly "0": null gives true, "" gives true, "1" gives true,
         * "0" gives false. The constant is on the left of equals, so a null is_vip does not throw.
         */
        public boolean isVip() {
            return !"0".equals(is_vip);
        }
        /**
         * True only for exactly "1": null, "", "0" and "2" all give false. Note the opposite
         * default to isVip, where a missing code reads as true.
         */
        public boolean isJoin(){
            return "1".equals(is_join);
        }
        /**
         * Same rule as isJoin applied to is_see: only "1" gives true. getIs_see still returns the
         * raw code for callers that need the other values.
         */
        public boolean isSee(){
            return "1".equals(is_see);
        }

        public String getIs_vip() {

            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getOld_money() {
            return old_money;
        }

        public void setOld_money(String old_money) {
            this.old_money = old_money;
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

        /**
         * An int that stays 0 when never set, so 0 here may mean either that value or no value.
         */
        public int getIs_red() {
            return is_red;
        }

        public void setIs_red(int is_red) {
            this.is_red = is_red;
        }

        public String getIs_nored_ret() {
            return is_nored_ret;
        }

        public void setIs_nored_ret(String is_nored_ret) {
            this.is_nored_ret = is_nored_ret;
        }

        /**
         * False only for exactly "2": null, "", "0" and "1" all give true. Like isVip and unlike
         * isJoin, a missing code reads as true.
         */
        public boolean isNoredRet() {
            return !"2".equals(is_nored_ret);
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

        /**
         * Returns the raw Object as stored; no conversion happens here.
         */
        public Object getUa_id() {
            return ua_id;
        }

        public void setUa_id(Object ua_id) {
            this.ua_id = ua_id;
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

        /**
         * Defaults to 0 when never set, as a primitive int.
         */
        public int getFree_nums() {
            return free_nums;
        }

        public void setFree_nums(int free_nums) {
            this.free_nums = free_nums;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * bean.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Author summary nested in DataBean. Here red_7, long_red_num and follow_num are ints,
         * while the same names are Strings in ForecastExpertInfoEntity's DetailBean and FBean, so
         * moving values between the two needs conversion.
         */
        public static class ExpertBean {

            private String expert_id;
            private String expert_code;
            private String nickname;
            private String icon;
            private String introduce;
            private String join_num;
            private String rec_num;
            /**
             * Only its presence matters to isAttention below.
             */
            private String ufe_id;
            private int red_7;
            private int long_red_num;
            private int follow_num;

            public String getJoin_num() {
                return join_num;
            }

            public void setJoin_num(String join_num) {
                this.join_num = join_num;
            }

            public String getRec_num() {
                return rec_num;
            }

            public void setRec_num(String rec_num) {
                this.rec_num = rec_num;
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

            public String getUfe_id() {
                return ufe_id;
            }

            public void setUfe_id(String ufe_id) {
                this.ufe_id = ufe_id;
            }
            /**
             * Same rule as DetailBean.isAttention in ForecastExpertInfoEntity: true only when
             * ufe_id is neither null nor empty, so null and "" give false and "7" gives true.
             */
            public boolean isAttention(){
                return !TextUtils.isEmpty(ufe_id);
            }
            public int getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(int follow_num) {
                this.follow_num = follow_num;
            }
        }

        /**
         * One pick row of the article. Every field, odds and win_rate included, is a String, so
         * comparing them as text misorders numbers: "10.5".compareTo("9.2") is negative because
         * '1' sorts before '9', so parse before numeric sorting.
         */
        public static class DetailsBean {

            private String article_detail_id;
            /**
             * Repeats the article_id name from DataBean; nothing here checks that a row belongs to
             * its enclosing article.
             */
            private String article_id;
            private String article_type;
            /**
             * The same field name appears on DataBean, ScheduleBean, OoddsBean and RoddsBean;
             * these classes only store it and never compare one with another.
             */
            private String schedule_mid;
            private String play_type;
            private String rq_num;
            private String odds;
            private String pre_result;
            private String schedule_result;
            private String play_name;
            private String is_win;
            private String deal_status;
            private String create_time;
            private String win_rate;   //中奖率

            public String getPlay_name() {
                return play_name;
            }

            public void setPlay_name(String play_name) {
                this.play_name = play_name;
            }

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
        }
    }

    /**
     * One match entry from the separate schedule list. Its three odds members oodds, rodds and
     * dxodds each stay null until set, so check each before reading its fields.
     */
    public static class ScheduleBean {

        private String schedule_mid;
         /**
          * Held alongside schedule_mid as an independent string; nothing here relates the two.
          */
         private String m_id;
        private String l_name;
        private String home_team_name;
        private String home_team_logo;
        private String visitor_team_name;
        private String visitor_team_logo;
        private String start_time;
          /**
           * Stored independently of start_time; neither is derived from or checked against the
           * other.
           */
          private String start_time2;
        private String match_time;
        private String status;
        /**
         * May be null; read its odds only after a null check.
         */
        private OoddsBean oodds;
        private RoddsBean rodds;
        private String bf;
        private DxoddsBean dxodds;

        public String getStart_time2() {
            return start_time2;
        }

        public void setStart_time2(String start_time2) {
            this.start_time2 = start_time2;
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

        public String getL_name() {
            return l_name;
        }

        public void setL_name(String l_name) {
            this.l_name = l_name;
        }

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public void setHome_team_logo(String home_team_logo) {
            this.home_team_logo = home_team_logo;
        }

        public String getVisitor_team_name() {
            return visitor_team_name;
        }

        public void setVisitor_team_name(String visitor_team_name) {
            this.visitor_team_name = visitor_team_name;
        }

        public String getVisitor_team_logo() {
            return visitor_team_logo;
        }

        public void setVisitor_team_logo(String visitor_team_logo) {
            this.visitor_team_logo = visitor_team_logo;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public OoddsBean getOodds() {
            return oodds;
        }

        public void setOodds(OoddsBean oodds) {
            this.oodds = oodds;
        }

        public RoddsBean getRodds() {
            return rodds;
        }

        public void setRodds(RoddsBean rodds) {
            this.rodds = rodds;
        }

        public String getBf() {
            return bf;
        }

        public void setBf(String bf) {
            this.bf = bf;
        }

        public DxoddsBean getDxodds() {
            return dxodds;
        }

        public void setDxodds(DxoddsBean dxodds) {
            this.dxodds = dxodds;
        }

        /**
         * Three odds strings kept as text plus its own copy of schedule_mid, which is not compared
         * with the enclosing ScheduleBean's value.
         */
        public static class OoddsBean {

            private String schedule_mid;
            private String odds_3;
            private String odds_1;
            private String odds_0;

            public String getSchedule_mid() {
                return schedule_mid;
            }

            public void setSchedule_mid(String schedule_mid) {
                this.schedule_mid = schedule_mid;
            }

            public String getOdds_3() {
                return odds_3;
            }

            public void setOdds_3(String odds_3) {
                this.odds_3 = odds_3;
            }

            public String getOdds_1() {
                return odds_1;
            }

            public void setOdds_1(String odds_1) {
                this.odds_1 = odds_1;
            }

            public String getOdds_0() {
                return odds_0;
            }

            public void setOdds_0(String odds_0) {
                this.odds_0 = odds_0;
            }
        }

        /**
         * All values, including let_ball_nums, are strings, so any numeric use needs parsing, and
         * "" or null makes Double.parseDouble throw.
         */
        public static class RoddsBean {

            private String schedule_mid;
            private String let_ball_nums;
            private String let_ball_name;
            private String let_wins;
            private String let_level;
            private String let_negative;

            public String getSchedule_mid() {
                return schedule_mid;
            }

            public void setSchedule_mid(String schedule_mid) {
                this.schedule_mid = schedule_mid;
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

            public String getLet_level() {
                return let_level;
            }

            public void setLet_level(String let_level) {
                this.let_level = let_level;
            }

            public String getLet_negative() {
                return let_negative;
            }

            public void setLet_negative(String let_negative) {
                this.let_negative = let_negative;
            }
        }

        /**
         * Unlike OoddsBean and RoddsBean it has no schedule_mid, so it is tied to its match only
         * by being held in a ScheduleBean.
         */
        public static class DxoddsBean {

            private String cutoff_nums;
            private String odds_da;
            private String odds_xiao;
            private String fen_cutoff;
            private String da;
            private String xiao;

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

            public String getOdds_xiao() {
                return odds_xiao;
            }

            public void setOdds_xiao(String odds_xiao) {
                this.odds_xiao = odds_xiao;
            }

            public String getFen_cutoff() {
                return fen_cutoff;
            }

            public void setFen_cutoff(String fen_cutoff) {
                this.fen_cutoff = fen_cutoff;
            }

            public String getDa() {
                return da;
            }

            public void setDa(String da) {
                this.da = da;
            }

            /**
             * Like every getter here it returns the raw text, which stays null until set.
             */
            public String getXiao() {
                return xiao;
            }

            public void setXiao(String xiao) {
                this.xiao = xiao;
            }
        }
    }
}
