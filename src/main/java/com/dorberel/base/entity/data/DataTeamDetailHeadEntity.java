/*
 * Header data for a team detail page: logo, name, start time and match tallies, all as text.
 */
package com.dorberel.base.entity.data;

/**
 * 数据银行-战队详情-头部
 */
public class DataTeamDetailHeadEntity {
    private String logo;
    private String name;
    private String start_time;
    private String total_count;
    private String win_count;
    private String lose_count;
    /**
     * win_rate arrives on its own and is not computed here from win_count and total_count. The
     * three values can therefore disagree.
     */
    private String win_rate;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getWin_count() {
        return win_count;
    }

    public String getLose_count() {
        return lose_count;
    }

    public String getWin_rate() {
        return win_rate;
    }
}
