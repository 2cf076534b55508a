/*
 * Pairs one hero's avatar with a list of stat rows, each a name and a value. Both the hero bean
 * and the rows only hold text.
 */
package com.dorberel.base.entity.data;

import java.util.List;

/**
 * 数据银行-选手详情-英雄数据: one hero and its stat rows
 */
public class DataPlayerDetailHeroEntity {
    /**
     * Despite its name, hero_list holds a single HeroListBean, not a list.
     */
    private HeroListBean hero_list;
    private List<InfoListBean> info_list;

    public HeroListBean getHero_list() {
        return hero_list;
    }

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public static class HeroListBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Each row is a label and its value, both text. Rows keep the order of the list.
     */
    public static class InfoListBean {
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
