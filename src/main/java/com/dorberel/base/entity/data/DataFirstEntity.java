/*
 * Models one team announced for a league. It holds the team's identity, one coach and a list of
 * players, each as a nested static bean. Every value is text read through getters only.
 */
package com.dorberel.base.entity.data;

import java.util.List;

/**
 * 数据银行-联赛详情-公布的战队 (战队、教练、选手)
 */
public class DataFirstEntity {
    private String team_id;
    private String team_logo;
    private String team_name;
    /**
     * Null when the data has no coach, so check it before reading getLogo or getName.
     */
    private CoachBean coach;
    /**
     * May be null or empty. No default list is created here.
     */
    private List<PlayerListBean> player_list;

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public String getTeam_name() {
        return team_name;
    }

    public CoachBean getCoach() {
        return coach;
    }

    public List<PlayerListBean> getPlayer_list() {
        return player_list;
    }

    public static class CoachBean {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One announced player. Only the name and id fields identify it, and position is free text.
     */
    public static class PlayerListBean {
        private String player_id;
        private String avatar;
        private String name;
        private String position;
        /**
         * 标签: "1" to "4"; empty shows none.
         */
        private String desc_type;

        public String getPlayer_id() {
            return player_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getDesc_type() {
            return desc_type;
        }
    }
}
