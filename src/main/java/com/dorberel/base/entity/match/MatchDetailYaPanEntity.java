/*
 * Describes one company's row in a match's Asian-handicap list: opening and current handicap
 * names, let_index values, home and visiting discounts, and a trend string for each discount.
 * Every value is a String kept as supplied. Two helpers, isHomeUp and isVisitUp, turn the current
 * home and visit trend strings into booleans, while the opening trends are only returned raw. Some
 * fields are declared after their accessors, which Java permits without any effect on behaviour.
 */
package com.dorberel.base.entity.match;

/**
 * 赛事详情-主页-亚盘详情列表
 */
public class MatchDetailYaPanEntity {

    /**
     * company_name:公司名称
     */
    private String company_name;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * begin_handicap_name:初盘盘口
     */
    private String begin_handicap_name;
    /**
     * begin_home_discount:初盘主盘口变化
     * begin_visit_discount:初盘客盘口变化
     */
    private String begin_home_discount;
    /**
     * The opening pair is begin_home_discount and begin_visit_discount. The current pair,
     * home_discount and visit_discount, appears further down with the same home-and-visit split.
     */
    private String begin_visit_discount;

    public String getBegin_handicap_name() {
        return begin_handicap_name;
    }

    public void setBegin_handicap_name(String begin_handicap_name) {
        this.begin_handicap_name = begin_handicap_name;
    }

    public String getBegin_home_discount() {
        return begin_home_discount;
    }

    public void setBegin_home_discount(String begin_home_discount) {
        this.begin_home_discount = begin_home_discount;
    }

    public String getBegin_let_index() {
        return begin_let_index;
    }

    public void setBegin_let_index(String begin_let_index) {
        this.begin_let_index = begin_let_index;
    }

    public String getBegin_visit_discount() {
        return begin_visit_discount;
    }

    public void setBegin_visit_discount(String begin_visit_discount) {
        this.begin_visit_discount = begin_visit_discount;
    }

    public String getHandicap_name() {
        return handicap_name;
    }

    public void setHandicap_name(String handicap_name) {
        this.handicap_name = handicap_name;
    }

    public String getHome_discount() {
        return home_discount;
    }

    public void setHome_discount(String home_discount) {
        this.home_discount = home_discount;
    }

    public String getLet_index() {
        return let_index;
    }

    public void setLet_index(String let_index) {
        this.let_index = let_index;
    }

    public String getVisit_discount() {
        return visit_discount;
    }

    public void setVisit_discount(String visit_discount) {
        this.visit_discount = visit_discount;
    }

    /**
     * Opening trends are returned raw; only the current trends feed the boolean helpers at the end
     * of the class.
     */
    public String getBegin_home_discount_trend() {
        return begin_home_discount_trend;
    }

    public void setBegin_home_discount_trend(String begin_home_discount_trend) {
        this.begin_home_discount_trend = begin_home_discount_trend;
    }

    public String getBegin_visit_discount_trend() {
        return begin_visit_discount_trend;
    }

    public void setBegin_visit_discount_trend(String begin_visit_discount_trend) {
        this.begin_visit_discount_trend = begin_visit_discount_trend;
    }

    public String getHome_discount_trend() {
        return home_discount_trend;
    }

    public void setHome_discount_trend(String home_discount_trend) {
        this.home_discount_trend = home_discount_trend;
    }

    public String getVisit_discount_trend() {
        return visit_discount_trend;
    }

    public void setVisit_discount_trend(String visit_discount_trend) {
        this.visit_discount_trend = visit_discount_trend;
    }

    /**
     * begin_let_index:初盘主队让球
     */
    private String begin_let_index;
    /**
     * handicap_name:即时盘口
     */
    private String handicap_name;
    /**
     * home_discount:即时主盘口变化
     * let_index:即时让球
     * visit_discount:即时客盘口变化
     */
    private String home_discount;
    private String let_index;
    private String visit_discount;
    /**
     * begin_home_discount_trend:初盘主盘口趋势
     * begin_visit_discount_trend:初盘客盘口趋势
     * home_discount_trend:即时主盘口趋势
     * visit_discount_trend:即时客盘口趋势
     */
    private String begin_home_discount_trend;
    private String begin_visit_discount_trend;
    private String home_discount_trend;
    /**
     * The last of the four trend fields; isVisitUp reads this one, and isHomeUp reads
     * home_discount_trend.
     */
    private String visit_discount_trend;

    public boolean isHomeUp() {
        // An exact, null-safe comparison with 1. A trend of 1 gives true, while null, empty, 0 or
        // any other text, such as 01 or a padded 1, gives false.
        return "1".equals(home_discount_trend);
    }

    public boolean isVisitUp() {
        // Same rule as isHomeUp, applied to the visiting side. Nothing links the two trends, so
        // both helpers can return true for the same row.
        return "1".equals(visit_discount_trend);
    }
}
