/*
 * Holds one row of a match list and implements MultiItemEntity, so a multi-type adapter picks the
 * row layout from getItemType. That value is 0 unless setItemType changes it. Besides raw match
 * fields, the row carries jump and picture fields, a list of FootballLiveEntity entries and an
 * OddsBean. Some getters normalise text: the bc_num and jq getters turn null or empty into "0",
 * and the flag helpers turn string fields into booleans, each with its own rule for empty input.
 */
package com.dorberel.base.entity.match;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorberel.base.utils.TimeUtils;

import java.util.List;

/**
 * 足球列表item
 */
public class FootballItemEntity implements MultiItemEntity {

    private String schedule_mid;
    private String l_name;
    /**
     * start_time is a long while start_time2 and match_time are strings, and none is derived from
     * the others.
     */
    private long start_time;
    private String start_time2;
    private String match_time;
    private String home_team_name;
    private String home_team_logo;
    private String visitor_team_name;
    private String visitor_team_logo;
    private String home_sort;
    private String home_num;
    private String home_bc_num;
    private String home_red;
    private String home_yellow;
    private String home_jq;
    private String visitor_sort;
    private String visitor_num;
    private String visitor_bc_num;
    private String visitor_red;
    private String visitor_yellow;
    private String visitor_jq;
    private String ufs_id;
    private String articles;

    private String is_qb; //有情报
    private String is_jn; //有集锦


    private String jump_type;
    private String jump_url;
    private String pic_url;

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * 0 is the default row type, so every row reports type 0 unless setItemType assigns another.
     */
    private int itemType = 0;

    private String time;
    /**
     * status is an int and reads 0 until set.
     */
    private int status;

    /**
     * Null until setTlive is called. The setter stores the caller's list itself.
     */
    private List<FootballLiveEntity> tlive;

    /**
     * let_ball : 盘口
     * let_ball_name : 让球哪里的
     * init : 初盘
     * now : 当前盘
     */

    private OddsBean odds;


    public String getIs_qb() {
        return is_qb;
    }

    public void setIs_qb(String is_qb) {
        this.is_qb = is_qb;
    }

    /**
     * Any value other than exactly "0" counts as true, so a null or empty is_qb gives true. For
     * example, "0" gives false, while "1" or "" gives true.
     */
    public boolean isQb() {
        return !"0".equals(is_qb);
    }

    public String getIs_jn() {
        return is_jn;
    }

    public void setIs_jn(String is_jn) {
        this.is_jn = is_jn;
    }

    /**
     * Same rule as isQb: only "0" gives false, so an unset is_jn reads as true.
     */
    public boolean isJn() {
        return !"0".equals(is_jn);
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getStart_time() {
        return start_time;
    }

    /**
     * Multiplies by 1000 in long arithmetic before calling TimeUtils.getMatchTimeMMDD. A
     * start_time of 1600000000 is passed as 1600000000000, and a start_time of 0 is passed as 0.
     */
    public String getStart_time_mm_dd() {
        return TimeUtils.getMatchTimeMMDD(start_time * 1000);
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getStart_time2() {
        return start_time2;
    }

    public void setStart_time2(String start_time2) {
        this.start_time2 = start_time2;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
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

    public String getHome_sort() {
        return home_sort;
    }

    public void setHome_sort(String home_sort) {
        this.home_sort = home_sort;
    }

    /**
     * Returned raw, unlike getHome_bc_num and getHome_jq, so a missing value reaches the caller as
     * null.
     */
    public String getHome_num() {
        return home_num;
    }

    public void setHome_num(String home_num) {
        this.home_num = home_num;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either returns "0". Whitespace such
     * as " " is not empty and is returned unchanged.
     */
    public String getHome_bc_num() {
        return TextUtils.isEmpty(home_bc_num) ? "0" : home_bc_num;
    }

    public void setHome_bc_num(String home_bc_num) {
        this.home_bc_num = home_bc_num;
    }

    public String getHome_red() {
        return home_red;
    }

    public void setHome_red(String home_red) {
        this.home_red = home_red;
    }

    public String getHome_yellow() {
        return home_yellow;
    }

    public void setHome_yellow(String home_yellow) {
        this.home_yellow = home_yellow;
    }

    /**
     * Same fallback to "0" as getHome_bc_num.
     */
    public String getHome_jq() {
        return TextUtils.isEmpty(home_jq) ? "0" : home_jq;
    }

    public void setHome_jq(String home_jq) {
        this.home_jq = home_jq;
    }

    public String getVisitor_sort() {
        return visitor_sort;
    }

    public void setVisitor_sort(String visitor_sort) {
        this.visitor_sort = visitor_sort;
    }

    /**
     * Returned raw like getHome_num, with no "0" fallback.
     */
    public String getVisitor_num() {
        return visitor_num;
    }

    public void setVisitor_num(String visitor_num) {
        this.visitor_num = visitor_num;
    }

    public String getVisitor_bc_num() {
        return TextUtils.isEmpty(visitor_bc_num) ? "0" : visitor_bc_num;
    }

    public void setVisitor_bc_num(String visitor_bc_num) {
        this.visitor_bc_num = visitor_bc_num;
    }

    public String getVisitor_red() {
        return visitor_red;
    }

    public void setVisitor_red(String visitor_red) {
        this.visitor_red = visitor_red;
    }

    public String getVisitor_yellow() {
        return visitor_yellow;
    }

    public void setVisitor_yellow(String visitor_yellow) {
        this.visitor_yellow = visitor_yellow;
    }

    /**
     * Falls back to "0" for null or empty text, matching the other bc_num and jq getters.
     */
    public String getVisitor_jq() {
        return TextUtils.isEmpty(visitor_jq) ? "0" : visitor_jq;
    }

    public void setVisitor_jq(String visitor_jq) {
        this.visitor_jq = visitor_jq;
    }

    public String getUfs_id() {
        return ufs_id;
    }

    public void setUfs_id(String ufs_id) {
        this.ufs_id = ufs_id;
    }

    public String getArticles() {
        return articles;
    }

    public void setArticles(String articles) {
        this.articles = articles;
    }

    /**
     * Stricter than isQb: null, empty and "0" all give false, so only a non-empty value other than
     * "0" gives true, for example "3".
     */
    public boolean isArticles() {
        return !TextUtils.isEmpty(articles) && !"0".equals(articles);
    }

    public List<FootballLiveEntity> getTlive() {
        return tlive;
    }

    public void setTlive(List<FootballLiveEntity> tlive) {
        this.tlive = tlive;
    }

    /**
     * True for any non-empty ufs_id, including "0"; only null or "" gives false.
     */
    public boolean isAttention() {
        return !TextUtils.isEmpty(ufs_id);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Implements MultiItemEntity by returning whatever setItemType last stored, or 0 if it was
     * never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public OddsBean getOdds() {
        return odds;
    }

    public void setOdds(OddsBean odds) {
        this.odds = odds;
    }

    /**
     * Four string values kept as given. Nothing compares init with now or derives let_ball_name
     * from let_ball.
     */
    public static class OddsBean {
        private String let_ball;
        private String let_ball_name;
        private String init;
        private String now;

        public String getLet_ball() {
            return let_ball;
        }

        public void setLet_ball(String let_ball) {
            this.let_ball = let_ball;
        }

        public String getLet_ball_name() {
            return let_ball_name;
        }

        public void setLet_ball_name(String let_ball_name) {
            this.let_ball_name = let_ball_name;
        }

        public String getInit() {
            return init;
        }

        public void setInit(String init) {
            this.init = init;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }
    }

}
