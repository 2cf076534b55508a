/*
 * Filter options for the schedule screen: leagues, two time lists and the match statuses. Each
 * option pairs a key with a display name, and which time list applies depends on the chosen
 * status.
 */
package com.dorberel.base.entity.forecast;

import java.util.List;

/**
 * 赛程筛选项: 联赛、时间、状态
 */
public class GameTabEntity {
    private List<LeagueListBean> league_list;
    /**
     * 时间选项 for status "1"
     */
    private List<TimeListBean> before_time_list;
    /**
     * 时间选项 for the other statuses
     */
    private List<TimeListBean> after_time_list;
    private List<StatusListBean> status_list;

    public List<LeagueListBean> getLeague_list() {
        return league_list;
    }

    public List<TimeListBean> getBefore_time_list() {
        return before_time_list;
    }

    public List<TimeListBean> getAfter_time_list() {
        return after_time_list;
    }

    public List<StatusListBean> getStatus_list() {
        return status_list;
    }

    public static class LeagueListBean {
        private String league_id;
        private String name;

        public LeagueListBean() {
        }

        /**
         * Lets a league option be built locally as well as parsed. TimeListBean and StatusListBean
         * have only the implicit no-arg constructor.
         */
        public LeagueListBean(String league_id, String name) {
            this.league_id = league_id;
            this.name = name;
        }

        public String getLeague_id() {
            return league_id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TimeListBean {
        /**
         * date_key identifies the option and date_name labels it. Both are text and returned as
         * given.
         */
        private String date_key;
        private String date_name;

        public String getDate_key() {
            return date_key;
        }

        public String getDate_name() {
            return date_name;
        }
    }

    public static class StatusListBean {
        /**
         * Kept as text. Choosing between before_time_list and after_time_list by this value is
         * left to the caller.
         */
        private String match_status;
        private String title;

        public String getMatch_status() {
            return match_status;
        }

        public String getTitle() {
            return title;
        }
    }
}
