/*
 * Describes one odds company's row in a match's European-odds list. It holds opening and current
 * handicap names, three outcome odds for each phase, a trend string for each of those six odds
 * values, and a return rate for each phase. Every value is a String and no method computes
 * anything: each getter returns its field and each setter replaces it. The fields form parallel
 * sets, so begin_odds_3 goes with odds_3, begin_odds_3_trend and odds_3_trend, and a new outcome
 * would need all four fields plus their accessors.
 */
package com.dorberel.base.entity.match;

/**
 * 赛事详情-主页-欧赔详情列表
 */
public class MatchDetailOPeiEntity {
    /**
     * The Asian-handicap row type in this package has no such field, so code shared between the
     * two row types cannot read it.
     */
    private String schedule_mid;

    public String getSchedule_mid() {
        return schedule_mid;
    }

    public void setSchedule_mid(String schedule_mid) {
        this.schedule_mid = schedule_mid;
    }

    /**
     * company_name:赔率公司名称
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
     * begin_odds_3:初盘胜赔率
     */
    private String begin_odds_3;

    public String getBegin_handicap_name() {
        return begin_handicap_name;
    }

    public void setBegin_handicap_name(String begin_handicap_name) {
        this.begin_handicap_name = begin_handicap_name;
    }

    /**
     * Odds stay as text, so a value such as 1.85 has to go through Double.parseDouble before
     * opening and current odds can be compared, and a null or empty value makes that parse throw.
     */
    public String getBegin_odds_3() {
        return begin_odds_3;
    }

    public void setBegin_odds_3(String begin_odds_3) {
        this.begin_odds_3 = begin_odds_3;
    }

    public String getBegin_odds_1() {
        return begin_odds_1;
    }

    public void setBegin_odds_1(String begin_odds_1) {
        this.begin_odds_1 = begin_odds_1;
    }

    public String getBegin_odds_0() {
        return begin_odds_0;
    }

    public void setBegin_odds_0(String begin_odds_0) {
        this.begin_odds_0 = begin_odds_0;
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

    /**
     * Trend strings are stored exactly as supplied. Unlike the Asian-handicap row, this class has
     * no boolean helper that reads them.
     */
    public String getBegin_odds_3_trend() {
        return begin_odds_3_trend;
    }

    public void setBegin_odds_3_trend(String begin_odds_3_trend) {
        this.begin_odds_3_trend = begin_odds_3_trend;
    }

    public String getBegin_odds_1_trend() {
        return begin_odds_1_trend;
    }

    public void setBegin_odds_1_trend(String begin_odds_1_trend) {
        this.begin_odds_1_trend = begin_odds_1_trend;
    }

    public String getBegin_odds_0_trend() {
        return begin_odds_0_trend;
    }

    public void setBegin_odds_0_trend(String begin_odds_0_trend) {
        this.begin_odds_0_trend = begin_odds_0_trend;
    }

    public String getOdds_3_trend() {
        return odds_3_trend;
    }

    public void setOdds_3_trend(String odds_3_trend) {
        this.odds_3_trend = odds_3_trend;
    }

    public String getOdds_1_trend() {
        return odds_1_trend;
    }

    public void setOdds_1_trend(String odds_1_trend) {
        this.odds_1_trend = odds_1_trend;
    }

    public String getOdds_0_trend() {
        return odds_0_trend;
    }

    public void setOdds_0_trend(String odds_0_trend) {
        this.odds_0_trend = odds_0_trend;
    }

    /**
     * The return rate is supplied as a value and is not derived from the three odds in this class.
     */
    public String getBegin_profit_rate() {
        return begin_profit_rate;
    }

    public void setBegin_profit_rate(String begin_profit_rate) {
        this.begin_profit_rate = begin_profit_rate;
    }

    public String getProfit_rate() {
        return profit_rate;
    }

    public void setProfit_rate(String profit_rate) {
        this.profit_rate = profit_rate;
    }

    /**
     * begin_odds_1:初盘平赔率
     * begin_odds_0:初盘负赔率
     */
    private String begin_odds_1;
    private String begin_odds_0;
    /**
     * handicap_name:即时盘口
     */
    private String handicap_name;
    /**
     * odds_3:即时胜赔率
     * odds_1:即时平赔率
     * odds_0:即时负赔率
     */
    private String odds_3;
    /**
     * The suffixes 3, 1 and 0 match the begin_ fields one to one, so each current value has an
     * opening counterpart.
     */
    private String odds_1;
    private String odds_0;
    /**
     * begin_odds_3_trend:初盘胜赔率趋势
     * begin_odds_1_trend:初盘平赔率趋势
     * begin_odds_0_trend:初盘负赔率趋势
     */
    private String begin_odds_3_trend;
    private String begin_odds_1_trend;
    private String begin_odds_0_trend;
    /**
     * odds_3_trend:即时胜赔率趋势
     * odds_1_trend:即时平赔率趋势
     * odds_0_trend:即时负赔率趋势
     */
    private String odds_3_trend;
    private String odds_1_trend;
    private String odds_0_trend;
    /**
     * begin_profit_rate:初盘回报率
     * profit_rate:即时回报率
     */
    private String begin_profit_rate;
    /**
     * Declared after its accessors. Java does not care about field order, so the getters above
     * still read these fields.
     */
    private String profit_rate;
}
