/*
 * Header model for a history-match screen, shaped like the sample JSON above: summary strings (win
 * rate, win and lose counts, two free-form values), one int counter, a flat data_list of num/desc
 * pairs, and a hero_list in which each entry pairs a hero info block with its own data_list.
 * DataListBean is reused at both levels, so a change to it alters both lists. All members are
 * plain accessors; nothing is computed, and unset lists stay null rather than empty.
 */
package com.dorberel.base.entity.data;

import java.util.List;

public class DataHistoryMatchHeaderEntity {

    /**
     * hero_list : [{"data_list":[{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"}],"heor_info":{"isSelect":true,"hero_id":"37","use_count":"37","avatar":"命约","kda":"命约","desc":"马尔苏德"}},{"heor_info":{"hero_id":"9","use_count":"9","avatar":"命约","kda":"命约","desc":"小小"},"data_list":[{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"}]}]
     * num_three : 8
     * data_list : [{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"}]
     * num_two : 1v5
     * num_one : 20
     * lose_count : 15
     * win_count : 2
     * win_rate : 2.4%
     */

    private String top_tip;
    /**
     * Holds preformatted text such as "2.4%", percent sign included; strip the sign and parse
     * before any numeric comparison.
     */
    private String win_rate;
    /**
     * Counts arrive as strings (sample "2" and "15"), so summing or comparing them needs Integer
     * parsing, which throws on non-numeric text.
     */
    private String win_count;
    private String lose_count;
    private String num_one;
    /**
     * Must stay a String: the sample value "1v5" is not a number.
     */
    private String num_two;
    /**
     * The only int field here; the sample gives 8, and it reads 0 when absent.
     */
    private int num_three;
    /**
     * Pairs for the header as a whole, separate from each hero's own data_list.
     */
    private List<DataListBean> data_list;
    /**
     * Each entry carries its own info block and stat list; the list is null, not empty, until set.
     */
    private List<HeroListBean> hero_list;

    public String getTop_tip() {
        return top_tip;
    }

    public void setTop_tip(String top_tip) {
        this.top_tip = top_tip;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getWin_count() {
        return win_count;
    }

    public void setWin_count(String win_count) {
        this.win_count = win_count;
    }

    public String getLose_count() {
        return lose_count;
    }

    public void setLose_count(String lose_count) {
        this.lose_count = lose_count;
    }

    public String getNum_one() {
        return num_one;
    }

    public void setNum_one(String num_one) {
        this.num_one = num_one;
    }

    public String getNum_two() {
        return num_two;
    }

    public void setNum_two(String num_two) {
        this.num_two = num_two;
    }

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public void setData_list(List<DataListBean> data_list) {
        this.data_list = data_list;
    }

    public int getNum_three() {
        return num_three;
    }

    public void setNum_three(int num_three) {
        this.num_three = num_three;
    }

    public List<HeroListBean> getHero_list() {
        return hero_list;
    }

    public void setHero_list(List<HeroListBean> hero_list) {
        this.hero_list = hero_list;
    }

    /**
     * One num/desc pair; num is text, not a number, as the sample shows.
     */
    public static class DataListBean {
        /**
         * num : 命约
         * desc : MVP
         */

        private String num;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Couples one hero's info block with that hero's own stat pairs.
     */
    public static class HeroListBean {
        /**
         * data_list : [{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"},{"num":"命约","desc":"MVP"}]
         * heor_info : {"isSelect":true,"hero_id":"37","use_count":"37","avatar":"命约","kda":"命约","desc":"马尔苏德"}
         */

        private HeorInfoBean heor_info;
        /**
         * Independent of the outer data_list even though both use DataListBean.
         */
        private List<DataListBean> data_list;

        public HeorInfoBean getHeor_info() {
            return heor_info;
        }

        public void setHeor_info(HeorInfoBean heor_info) {
            this.heor_info = heor_info;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        /**
         * The field name matches the heor_info key exactly as the sample JSON spells it.
         */
        public static class HeorInfoBean {
            /**
             * isSelect : true
             * hero_id : 37
             * use_count : 37
             * avatar : 命约
             * kda : 命约
             * desc : 马尔苏德
             */

            private boolean isSelect;
            private String hero_id;
            /**
             * hero_id and use_count are strings; the sample gives "37" for both.
             */
            private String use_count;
            private String avatar;
            private String kda;
            private String desc;

            /**
             * The boolean field isSelect is exposed as isSelect()/setSelect(); it defaults to
             * false, while the sample sets it true only for the first hero.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getUse_count() {
                return use_count;
            }

            public void setUse_count(String use_count) {
                this.use_count = use_count;
            }

            public String getHero_id() {
                return hero_id;
            }

            public void setHero_id(String hero_id) {
                this.hero_id = hero_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getKda() {
                return kda;
            }

            public void setKda(String kda) {
                this.kda = kda;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
