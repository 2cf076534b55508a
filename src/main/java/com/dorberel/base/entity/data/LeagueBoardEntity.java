/*
 * Holds one league's two leaderboards, a team board and a player board. Both lists use the same
 * PlayerListBean type. Each bean also works as a multi-type list item, so one adapter can mix data
 * rows with a locally added more tile.
 */
package com.dorberel.base.entity.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 数据页-联赛榜单
 */
public class LeagueBoardEntity {
    private String league_id;
    private String name;
    /**
     * 战队榜
     */
    private List<PlayerListBean> team_list;
    /**
     * 选手榜
     */
    private List<PlayerListBean> player_list;

    public String getLeague_id() {
        return league_id;
    }

    public String getName() {
        return name;
    }

    public List<PlayerListBean> getTeam_list() {
        return team_list;
    }

    public List<PlayerListBean> getPlayer_list() {
        return player_list;
    }

    /**
     * isMore marks the local "more" tile appended after the rows; it is item type 1, rows are 0.
     */
    public static class PlayerListBean implements MultiItemEntity {
        private String player_id;
        private String team_id;
        /**
         * type is the only server field the tile constructor sets. A tile keeps the board's type
         * while player_id, team_id, names, avatar, position and kda_str stay null.
         */
        private String type;
        private String avatar;
        private String player_name;
        private String team_name;
        private String position;
        private String kda_str;
        private boolean isMore;

        /**
         * Used for parsed rows. isMore keeps its default false, so these rows report item type 0.
         */
        public PlayerListBean() {
        }

        /**
         * Builds a tile locally. For example, new PlayerListBean(true, type) reports getItemType()
         * 1, and passing false builds an empty data row instead.
         */
        public PlayerListBean(boolean isMore, String type) {
            this.isMore = isMore;
            this.type = type;
        }

        @Override
        public int getItemType() {
            return isMore ? 1 : 0;
        }

        public String getPlayer_id() {
            return player_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getType() {
            return type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getPosition() {
            return position;
        }

        public String getKda_str() {
            return kda_str;
        }

        public boolean isMore() {
            return isMore;
        }
    }
}
