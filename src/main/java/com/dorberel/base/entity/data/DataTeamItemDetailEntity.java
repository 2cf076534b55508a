/*
 * Stats of a team or player in one league: the league's name plus a list of name/value rows, all
 * as text.
 */
package com.dorberel.base.entity.data;

import java.util.List;

/**
 * 战队/选手的一个联赛的数据
 */
public class DataTeamItemDetailEntity {
    /**
     * league_info wraps only the name. It is null if the data leaves it out.
     */
    private LeagueInfoBean league_info;
    private List<ItemListBean> item_list;

    public LeagueInfoBean getLeague_info() {
        return league_info;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    public static class LeagueInfoBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Same shape as DataPlayerDetailHeroEntity.InfoListBean but a separate class, so the two are
     * not interchangeable.
     */
    public static class ItemListBean {
        private String item_name;
        private String item_value;

        public String getItem_name() {
            return item_name;
        }

        public String getItem_value() {
            return item_value;
        }
    }
}
