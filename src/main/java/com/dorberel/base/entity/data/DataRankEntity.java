package com.dorberel.base.entity.data;

import java.util.List;

/**
 * 数据页-战队/英雄/选手榜的一行
 */
public class DataRankEntity {
    private String team_id;
    private String player_id;
    private String logo;
    private String name;
    private String desc;
    /**
     * One entry per column, in the order of the header options.
     */
    private List<OptionListBean> option_list;

    public String getTeam_id() {
        return team_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public List<OptionListBean> getOption_list() {
        return option_list;
    }

    public static class OptionListBean {
        /**
         * Column key, e.g. "win_rate" or "kda".
         */
        private String item_key;
        private String item_str;
        /**
         * Main value; win_rate is a fraction such as "0.56".
         */
        private String item_one;
        private String item_two;

        public String getItem_key() {
            return item_key;
        }

        public String getItem_str() {
            return item_str;
        }

        public String getItem_one() {
            return item_one;
        }

        public String getItem_two() {
            return item_two;
        }
    }
}
