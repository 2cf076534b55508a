/*
 * One row shared by several expert and plan lists. It holds the expert's identity and track
 * record, the article and match covered, and the price and purchase state. Most fields are text
 * with plain getters, and grade, the red counts and is_red are ints. The free, bought and refunded
 * flags have no getters and are read only through boolean helpers.
 */
package com.dorberel.base.entity.forecast;

/**
 * 预测-专家/方案列表的一行 (专家榜、专家文章、赛程方案、我的方案 share it)
 */
public class ExpertEntity {
    private String expert_code;
    private String article_code;
    private String nickname;
    private String icon;
    /**
     * 等级: 2 天平, 3 月屏, 4 金屏, other 燃点
     */
    private int grade;
    /**
     * 近7场中几场
     */
    private int red_7;
    /**
     * 最长连红
     */
    private int long_red_num;
    /**
     * 当前连红
     */
    private int now_red_num;
    /**
     * 回报率
     */
    private String ret_rate;
    /**
     * 十场胜率
     */
    private String ret_rate_10;
    /**
     * article_num is text, so counting or comparing it needs parsing.
     */
    private String article_num;
    private String article_title;
    private String league_name;
    private String team_a_name;
    private String team_a_logo;
    private String team_b_name;
    private String team_b_logo;
    private String play_type_name;
    /**
     * 截止时间, shown as given
     */
    private String start_time;
    /**
     * 价格
     */
    private String money;
    /**
     * 结果: 1 红, 2 黑, 3 走, 0 未出
     */
    private int is_red;
    /**
     * "1" 免费
     */
    private String is_free;
    /**
     * "1" 已购买
     */
    private String is_buy;
    /**
     * "1" 已退款
     */
    private String is_refund;

    /**
     * "1".equals avoids a NullPointerException: a null is_free gives false. Any text other than
     * "1" also counts as not free.
     */
    public boolean isFree() {
        return "1".equals(is_free);
    }

    /**
     * Same rule as isFree: null or any text other than "1" gives false.
     */
    public boolean isBuy() {
        return "1".equals(is_buy);
    }

    /**
     * Same "1" check. null reads as not refunded.
     */
    public boolean isRefunded() {
        return "1".equals(is_refund);
    }

    public String getExpert_code() {
        return expert_code;
    }

    public String getArticle_code() {
        return article_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public int getGrade() {
        return grade;
    }

    public int getRed_7() {
        return red_7;
    }

    public int getLong_red_num() {
        return long_red_num;
    }

    public int getNow_red_num() {
        return now_red_num;
    }

    public String getRet_rate() {
        return ret_rate;
    }

    public String getRet_rate_10() {
        return ret_rate_10;
    }

    public String getArticle_num() {
        return article_num;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getTeam_a_name() {
        return team_a_name;
    }

    public String getTeam_a_logo() {
        return team_a_logo;
    }

    public String getTeam_b_name() {
        return team_b_name;
    }

    public String getTeam_b_logo() {
        return team_b_logo;
    }

    public String getPlay_type_name() {
        return play_type_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getMoney() {
        return money;
    }

    /**
     * An int field that is never set keeps Java's default 0, which reads the same as 未出.
     */
    public int getIs_red() {
        return is_red;
    }
}
