/*
 * Generic list response wrapper: data and award_data hold items of the caller's type T, and the
 * other fields carry page-level extras such as the league list, per-match odds, money figures and
 * share info. Every member is a plain getter/setter pair with no validation, so absent fields stay
 * null for objects and 0 for the int fields. total is stored on its own and is never checked
 * against the size of data.
 */
package com.dorberel.base.entity;

import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.entity.match.LeagueEntity;
import com.dorberel.base.entity.mine.ShareInfoEntity;

import java.util.List;

public class ListEntity<T> {

    /**
     * 牛人坐庄-每场比赛数据
     */
    private GuessEntity.GuessListBean odds;

    public GuessEntity.GuessListBean getOdds() {
        return odds;
    }

    /**
     * Money figures such as s_money and my_money are strings, so any sum or comparison needs
     * parsing by the caller first.
     */
    public void setOdds(GuessEntity.GuessListBean odds) {
        this.odds = odds;
    }

    /**
     * 牛人坐庄-联赛列表
     */
    private List<LeagueEntity> leagues;
    /**
     * 牛人坐庄-今日比赛数量
     */
    private String today_match_num;
    /**
     * 牛人坐庄-中奖公示截止时间
     */
    private String day_time;
    /**
     * 牛人坐庄-中奖公示--总金额
     */
    private String s_money;
    /**
     * 牛人坐庄-中奖公示--我的收益
     */
    private String my_money;
    /**
     * 概率排行-中奖率结算时间
     */
    private String start_time;

    /**
     * Kept as a raw int; it reads 0 when never set, like every int field here.
     */
    private int is_gdt;

    /**
     * Uses the same element type T as data, so one ListEntity cannot hold two different item types
     * in its two lists.
     */
    private List<T> award_data;

    private ShareInfoEntity share_info;

    /**
     * Not derived from data: a page of 20 items may report total 135, and nothing here checks that
     * the two agree.
     */
    private int total;
    /**
     * The getter hands back this list itself, so a caller that mutates it changes the entity's
     * state.
     */
    private List<T> data;

    public String getToday_match_num() {
        return today_match_num;
    }

    public void setToday_match_num(String today_match_num) {
        this.today_match_num = today_match_num;
    }

    public String getDay_time() {
        return day_time;
    }

    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }

    public String getS_money() {
        return s_money;
    }

    public void setS_money(String s_money) {
        this.s_money = s_money;
    }

    public String getMy_money() {
        return my_money;
    }

    public void setMy_money(String my_money) {
        this.my_money = my_money;
    }

    public List<LeagueEntity> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<LeagueEntity> leagues) {
        this.leagues = leagues;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public List<T> getAward_data() {
        return award_data;
    }

    public void setAward_data(List<T> award_data) {
        this.award_data = award_data;
    }

    public int getIs_gdt() {
        return is_gdt;
    }

    public void setIs_gdt(int is_gdt) {
        this.is_gdt = is_gdt;
    }

    public ShareInfoEntity getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoEntity share_info) {
        this.share_info = share_info;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

}
