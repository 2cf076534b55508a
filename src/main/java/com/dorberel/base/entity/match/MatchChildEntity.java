/*
 * Holds one page of the schedule as days, each holding leagues, each holding matches as
 * MatchListEntity, plus next_time for loading the following page. ListBean.isToday formats the
 * current time as yyyy-MM-dd and compares it with day_time, so the two must share that pattern.
 */
package com.dorberel.base.entity.match;

import com.dorberel.base.utils.TimeUtils;

import java.util.List;

/**
 * 赛程: days, each with leagues, each with matches
 */
public class MatchChildEntity {
    /**
     * Cursor for the next page in the same direction.
     */
    private String next_time;
    private List<ListBean> list;

    public String getNext_time() {
        return next_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * yyyy-MM-dd
         */
        private String day_time;
        /**
         * 星期
         */
        private String day_time_str;
        private List<DataListBean> data_list;

        public boolean isToday() {
            // equals is called on the formatted string, so a null day_time gives false rather than
            // throwing. A day_time in any other format, such as one that includes a time, never
            // matches. The result is taken from the device clock at each call.
            return TimeUtils.transferLongToDate(TimeUtils.TIME_YYYY_MM_DD, System.currentTimeMillis()).equals(day_time);
        }

        public String getDay_time() {
            return day_time;
        }

        public String getDay_time_str() {
            return day_time_str;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {
            private String league_id;
            private String type;
            private String name;
            private String logo;
            private List<MatchListEntity> match_list;

            public String getLeague_id() {
                return league_id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public List<MatchListEntity> getMatch_list() {
                return match_list;
            }
        }
    }
}
