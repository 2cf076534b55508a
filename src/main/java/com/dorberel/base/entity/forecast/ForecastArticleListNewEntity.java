/*
 * Holds one row of an article list as a flat set of fields plus a nested ExpertinfoBean, each read
 * and written through its own getter and setter with no other state. Several values appear twice,
 * such as nickname, icon, red_7, ret_rate and expert_id, both at top level and again in
 * expertinfo, and no method here picks one over the other. Two helpers, isNoredRet and isFootball,
 * turn raw string codes into booleans, each by its own rule.
 */
package com.dorberel.base.entity.forecast;

/**
 * 推荐列表
 */

public class ForecastArticleListNewEntity {

    private String id;
    private String article_code;
    private String expert_id;
    /**
     * l_name and league_name, home_team_name and home_short_name, visitor_team_name and
     * visit_short_name, and start_time and match_time are separate fields. None is filled from
     * another, so one may be null while its counterpart is set.
     */
    private String l_name;
    private String home_team_name;
    private String visitor_team_name;
    private String article_title;
    private String schedule_mid;
    private String schedule_type;
    private String ret_rate;
    /**
     * Primitive ints read as 0 when never set, unlike the string fields, which stay null.
     */
    private int red_7;
    private int long_red_num;
    /**
     * Kept as text; any price comparison or formatting must parse it and handle null.
     */
    private String money;
    private String nickname;
    private String icon;
    private String start_time;
    private String status;
    private String is_free;
    private String is_red;
    private String is_sale;
    private String is_nored_ret;
    private String expert_type;
    private String article_time;

    private String match_time;
    private String league_name;
    private String home_short_name;
    private String visit_short_name;
    /**
     * Null until setExpertinfo is called. It has now_red_num but no long_red_num, while the outer
     * class has long_red_num but no now_red_num.
     */
    private ExpertinfoBean expertinfo;


    public String getArticle_time() {
        return article_time;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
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

    public String getExpert_type() {
        return expert_type;
    }

    public void setExpert_type(String expert_type) {
        this.expert_type = expert_type;
    }

    public String getIs_nored_ret() {
        return is_nored_ret;
    }

    public void setIs_nored_ret(String is_nored_ret) {
        this.is_nored_ret = is_nored_ret;
    }

    /**
     * Inverted test: false only when is_nored_ret is exactly "2", while null, "", "0" and "1" all
     * give true. A row with no value set therefore counts as true, the opposite default from
     * isFootball.
     */
    public boolean isNoredRet(){
        return !"2".equals(is_nored_ret);
    }

    public String getIs_red() {
        return is_red;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * True only for the exact string "1"; null, "", "2" or " 1" give false. Putting the literal on
     * the left keeps a null schedule_type from throwing.
     */
    public boolean isFootball(){
        return "1".equals(schedule_type);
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

    public String getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(String schedule_type) {
        this.schedule_type = schedule_type;
    }

    public String getSchedule_mid() {
        return schedule_mid;
    }

    public void setSchedule_mid(String schedule_mid) {
        this.schedule_mid = schedule_mid;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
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

    public String getVisitor_team_name() {
        return visitor_team_name;
    }

    public void setVisitor_team_name(String visitor_team_name) {
        this.visitor_team_name = visitor_team_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public ExpertinfoBean getExpertinfo() {
        return expertinfo;
    }

    public void setExpertinfo(ExpertinfoBean expertinfo) {
        this.expertinfo = expertinfo;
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

    public String getRet_rate() {
        return ret_rate;
    }

    public void setRet_rate(String ret_rate) {
        this.ret_rate = ret_rate;
    }

    /**
     * Expert summary nested in the row. Its fields are separate from the outer fields with the
     * same names, so changing the outer nickname leaves expertinfo's nickname unchanged.
     */
    public static class ExpertinfoBean {

        private String expert_code;
        private String expert_id;
        private String nickname;
        private String icon;
        private int red_7;
        private int now_red_num;
        private String ret_rate;

        public String getExpert_code() {
            return expert_code;
        }

        public void setExpert_code(String expert_code) {
            this.expert_code = expert_code;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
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

        public int getRed_7() {
            return red_7;
        }

        public void setRed_7(int red_7) {
            this.red_7 = red_7;
        }

        public int getNow_red_num() {
            return now_red_num;
        }

        public void setNow_red_num(int now_red_num) {
            this.now_red_num = now_red_num;
        }

        public String getRet_rate() {
            return ret_rate;
        }

        public void setRet_rate(String ret_rate) {
            this.ret_rate = ret_rate;
        }
    }
}
