/*
 * Holds one company's odds row as plain strings, pairing each opening value (begin_ prefix) with
 * its latest counterpart: handicap name, the two odds, profit rate, trend and cutoff fields. No
 * method parses, compares or validates anything, so every getter returns exactly what was set,
 * null included. Any numeric use, such as comparing begin_odds_da with odds_da to show a movement,
 * has to parse the strings first.
 */
package com.dorberel.base.entity.match;

/**
 * 大小球
 */
public class MatchDetailDaXiaoQiuEntity {

    /**
     * One object per company row; the class keeps no list of companies and no link back to a
     * match.
     */
    private String company_name;//公司名称
    private String begin_cutoff_nums;//初次指数时间
    private String cutoff_nums;//最新指数时间
    private String begin_handicap_name;//初次盘口名称
    /**
     * Odds stay as text, so their exact formatting, including trailing zeros, is returned
     * unchanged; parse them before comparing.
     */
    private String begin_odds_da;//初次大赔率
    private String begin_odds_xiao;//初次小赔率
    /**
     * Both rates are strings, and no unit or percentage handling happens here.
     */
    private String begin_profit_rate;//上一次返还率
    private String profit_rate;//最新返还率
    /**
     * The trend values are stored without interpretation; nothing here checks that they agree with
     * the change between the opening and latest odds.
     */
    private String begin_odds_da_trend;//大赔率走势
    private String begin_odds_xiao_trend;//小赔率走势
    private String odds_da_trend;//大赔率走势
    private String odds_xiao_trend;//小赔率走势
    private String handicap_name;//最新盘口名称
    private String odds_da;//最新大赔率
    private String odds_xiao;//最新小赔率
    /**
     * Paired like the other begin_ fields with cutoff_fen below; both are stored and returned
     * without conversion.
     */
    private String begin_cutoff_fen;
    private String cutoff_fen;

    public String getCompany_name() {
        return company_name;
    }

    /**
     * Setters accept any value, including null or an empty string, and do no trimming.
     */
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getBegin_cutoff_nums() {
        return begin_cutoff_nums;
    }

    public void setBegin_cutoff_nums(String begin_cutoff_nums) {
        this.begin_cutoff_nums = begin_cutoff_nums;
    }

    public String getCutoff_nums() {
        return cutoff_nums;
    }

    public void setCutoff_nums(String cutoff_nums) {
        this.cutoff_nums = cutoff_nums;
    }

    public String getBegin_handicap_name() {
        return begin_handicap_name;
    }

    public void setBegin_handicap_name(String begin_handicap_name) {
        this.begin_handicap_name = begin_handicap_name;
    }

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

    public String getBegin_odds_da() {
        return begin_odds_da;
    }

    public void setBegin_odds_da(String begin_odds_da) {
        this.begin_odds_da = begin_odds_da;
    }

    public String getBegin_odds_xiao() {
        return begin_odds_xiao;
    }

    public void setBegin_odds_xiao(String begin_odds_xiao) {
        this.begin_odds_xiao = begin_odds_xiao;
    }

    public String getBegin_odds_da_trend() {
        return begin_odds_da_trend;
    }

    public void setBegin_odds_da_trend(String begin_odds_da_trend) {
        this.begin_odds_da_trend = begin_odds_da_trend;
    }

    public String getOdds_da_trend() {
        return odds_da_trend;
    }

    public void setOdds_da_trend(String odds_da_trend) {
        this.odds_da_trend = odds_da_trend;
    }

    public String getHandicap_name() {
        return handicap_name;
    }

    public void setHandicap_name(String handicap_name) {
        this.handicap_name = handicap_name;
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

    public String getBegin_odds_xiao_trend() {
        return begin_odds_xiao_trend;
    }

    public void setBegin_odds_xiao_trend(String begin_odds_xiao_trend) {
        this.begin_odds_xiao_trend = begin_odds_xiao_trend;
    }

    public String getOdds_xiao_trend() {
        return odds_xiao_trend;
    }

    public void setOdds_xiao_trend(String odds_xiao_trend) {
        this.odds_xiao_trend = odds_xiao_trend;
    }

    public String getBegin_cutoff_fen() {
        return begin_cutoff_fen;
    }

    public void setBegin_cutoff_fen(String begin_cutoff_fen) {
        this.begin_cutoff_fen = begin_cutoff_fen;
    }

    public String getCutoff_fen() {
        return cutoff_fen;
    }

    public void setCutoff_fen(String cutoff_fen) {
        this.cutoff_fen = cutoff_fen;
    }
}
