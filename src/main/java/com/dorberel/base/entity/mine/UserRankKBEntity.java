/*
 * Coin leaderboard for one period: the period's time text, the ranked list and the current user's
 * own entry. Both the list rows and my_rank use the same RankBean shape. sort holds the rank as an
 * int, while every score-like field is a String.
 */
package com.dorberel.base.entity.mine;

import java.util.List;

/**
 * 咖币排行榜
 */
public class UserRankKBEntity {
    /**
     * 本期时间
     */
    private String rank_time;
    private List<RankBean> rank;
    private RankBean my_rank;

    public String getRank_time() {
        return rank_time;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public RankBean getMy_rank() {
        return my_rank;
    }

    /**
     * One leaderboard row. total, pws and task are Strings and need parsing before any arithmetic
     * or numeric sort.
     */
    public static class RankBean {
        private String user_pic;
        private String user_name;
        private String total;
        private String pws;
        private String task;
        /**
         * 名次
         */
        private int sort;

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTotal() {
            return total;
        }

        public String getPws() {
            return pws;
        }

        public String getTask() {
            return task;
        }

        public int getSort() {
            return sort;
        }
    }
}
