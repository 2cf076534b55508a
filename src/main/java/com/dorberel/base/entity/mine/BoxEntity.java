/*
 * Models the task page's activity boxes: a list of boxes, each opened at its own activity
 * threshold, one overall box, and the user's current activity value. No setters and no
 * value-taking constructor exist, so the fields can only be filled reflectively. The getters
 * return the fields as they are, including a null list when the data had none.
 */
package com.dorberel.base.entity.mine;

import java.util.List;

/**
 * 任务-宝箱
 */
public class BoxEntity {
    /**
     * 活跃宝箱, in rising act_num
     */
    private List<BoxBean> box;
    /**
     * 总活跃宝箱
     */
    private TotalBoxBean total_box;
    /**
     * 当前活跃值
     */
    private int user_act_num;

    public List<BoxBean> getBox() {
        return box;
    }

    public TotalBoxBean getTotal_box() {
        return total_box;
    }

    public int getUser_act_num() {
        return user_act_num;
    }

    public static class BoxBean {
        /**
         * 所需活跃
         */
        private String act_num;
        /**
         * 0 未达成, 1 可领取, 2 已领取
         */
        private int receive;
        private String box_name;

        /**
         * act_num is a String, so comparing it with the int user_act_num means parsing it first.
         */
        public String getAct_num() {
            return act_num;
        }

        public int getReceive() {
            return receive;
        }

        public String getBox_name() {
            return box_name;
        }
    }

    /**
     * The overall box keeps its progress and its required activity as Strings, unlike the int
     * user_act_num of the outer class.
     */
    public static class TotalBoxBean {
        private String act_num;
        private String t_box_need_act_num;
        private String box_name;
        /**
         * 1 可领取
         */
        private int t_box_open;
        private String j_money;

        public String getAct_num() {
            return act_num;
        }

        public String getT_box_need_act_num() {
            return t_box_need_act_num;
        }

        public String getBox_name() {
            return box_name;
        }

        public int getT_box_open() {
            return t_box_open;
        }

        public String getJ_money() {
            return j_money;
        }
    }
}
