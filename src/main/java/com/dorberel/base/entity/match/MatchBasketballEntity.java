/*
 * Holds one row of a basketball match list, mostly as raw string fields with getters and setters
 * that do no checking, so any field may be null. It implements the adapter library's
 * MultiItemEntity. getItemType hands back whatever was stored through setItemType, so a multi-type
 * list adapter can pick a layout for each row. The isLeagueTitle flag and l_logo sit in the same
 * object as the match data. The only derived values are getTimeWeek, which formats start_time as a
 * date plus a week label, and isAttention, which tests ufs_id.
 */
package com.dorberel.base.entity.match;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorberel.base.utils.TimeUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class MatchBasketballEntity implements MultiItemEntity {

    /**
     * Values meant for itemType; a new instance starts with itemType 0, the same as TYPE_0, until
     * setItemType stores something else.
     */
    public static final int TYPE_0 = 0;

    public static final int TYPE_1 = 1;

    /**
     * Row kind reported to the adapter through getItemType; nothing in this class limits it to
     * TYPE_0 or TYPE_1.
     */
    private int itemType;
    private String l_logo;
    private boolean isLeagueTitle;
    /**
     * Stored and returned as is; getTimeWeek does not read this field, it works from start_time
     * instead.
     */
    private String time;
    private int articles;//	文章id号
    private String ufs_id;//用户关注id，如果用户没关注此字段为空
    private String schedule_mid;//赛程id
    private String league_name;
    private String start_time;
    private String visit_short_name;
    private String home_short_name;
    /**
     * The period scores are kept as text, so no arithmetic or total is computed from them anywhere
     * in this class.
     */
    private String guest_one;//	客队第1节比分
    private String guest_two;//	客队第2节比分
    private String guest_three;//	客队第3节比分
    private String guest_four;//	客队第4节比分
    private String guest_add_one;//	客队加时第1节比分
    private String guest_add_two;//	客队加时第2节比分
    private String guest_add_three;//	客队加时第3节比分
    private String guest_add_four;//	客队加时第4节比分
    private String schedule_zf;//	总比分
    private String match_time;//	比赛时间
    private String result_qcbf;//	全场主队比分
    private String result_3001;//	第一节主队比分
    private String result_3002;//	第二节主队比分
    private String result_status;//	比赛结束状态
    private String m_id;
    private String visitor_team_name;
    private String home_team_name;
    private String status;
    /**
     * Stored as text and not read by any method in this class, as with nowodd_rf and nowodd_dx
     * below.
     */
    private String initodd;
    private String nowodd_rf;
    private String nowodd_dx;
    private String pic_url;
    private String jump_url;
    private String jump_type;

    /**
     * This setter is the only way itemType changes, so it must run before the row reaches the
     * adapter if a type other than 0 is wanted.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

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
     * Parses start_time with the pattern yyyy-M-d HH:mm:ss, so single-digit months and days are
     * accepted. It returns the zero-padded yyyy-MM-dd date followed by the label TimeUtils.getWeek
     * gives for the Calendar day number, which runs from 1 for Sunday to 7 for Saturday. For
     * example, a start time falling on a Friday yields the padded date followed by getWeek(6).
     */
    public String getTimeWeek() {
        long time = TimeUtils.stringToLong(start_time, "yyyy-M-d HH:mm:ss");

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // The zone is set after the instant, so Calendar recomputes its fields for GMT+8 and
        // DAY_OF_WEEK is the weekday in that zone, not the device's default zone; near midnight
        // the two can differ by a day.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // The date part comes from TimeUtils.transferLongToDate on the same millisecond value,
        // while the week part comes from the GMT+8 calendar above.
        return TimeUtils.transferLongToDate("yyyy-MM-dd", time) + TimeUtils.getWeek(c.get(Calendar.DAY_OF_WEEK));
    }

    public String getL_logo() {
        return l_logo;
    }

    public void setL_logo(String l_logo) {
        this.l_logo = l_logo;
    }

    public boolean isLeagueTitle() {
        return isLeagueTitle;
    }

    public void setLeagueTitle(boolean leagueTitle) {
        isLeagueTitle = leagueTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getArticles() {
        return articles;
    }

    public void setArticles(int articles) {
        this.articles = articles;
    }

    public String getUfs_id() {
        return ufs_id;
    }

    public void setUfs_id(String ufs_id) {
        this.ufs_id = ufs_id;
    }

    /**
     * Treats both a null and an empty ufs_id as not followed, since TextUtils.isEmpty returns true
     * for either; any non-empty value, even a single space, counts as followed.
     */
    public boolean isAttention() {
        return !TextUtils.isEmpty(ufs_id);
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getVisit_short_name() {
        return visit_short_name;
    }

    public void setVisit_short_name(String visit_short_name) {
        this.visit_short_name = visit_short_name;
    }

    public String getHome_short_name() {
        return home_short_name;
    }

    public void setHome_short_name(String home_short_name) {
        this.home_short_name = home_short_name;
    }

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

    public String getGuest_add_four() {
        return guest_add_four;
    }

    public void setGuest_add_four(String guest_add_four) {
        this.guest_add_four = guest_add_four;
    }

    public String getResult_qcbf() {
        return result_qcbf;
    }

    public void setResult_qcbf(String result_qcbf) {
        this.result_qcbf = result_qcbf;
    }

    public String getResult_3001() {
        return result_3001;
    }

    public void setResult_3001(String result_3001) {
        this.result_3001 = result_3001;
    }

    public String getResult_3002() {
        return result_3002;
    }

    public void setResult_3002(String result_3002) {
        this.result_3002 = result_3002;
    }

    public String getSchedule_zf() {
        return schedule_zf;
    }

    public void setSchedule_zf(String schedule_zf) {
        this.schedule_zf = schedule_zf;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getResult_status() {
        return result_status;
    }

    public void setResult_status(String result_status) {
        this.result_status = result_status;
    }

    /**
     * Required by MultiItemEntity; returns the stored itemType unchanged, which is 0 unless
     * setItemType was called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInitodd() {
        return initodd;
    }

    public void setInitodd(String initodd) {
        this.initodd = initodd;
    }

    public String getNowodd_rf() {
        return nowodd_rf;
    }

    public void setNowodd_rf(String nowodd_rf) {
        this.nowodd_rf = nowodd_rf;
    }

    public String getNowodd_dx() {
        return nowodd_dx;
    }

    public void setNowodd_dx(String nowodd_dx) {
        this.nowodd_dx = nowodd_dx;
    }
}
