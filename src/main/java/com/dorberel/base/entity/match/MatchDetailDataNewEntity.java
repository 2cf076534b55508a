/*
 * Holds one game's detail for a two-side match: an index label, duration, status, which side won,
 * a header per side, team-level progress rows and per-position player comparisons. Every value
 * apart from the nested beans and lists is a String, so counts such as kill_count reach callers as
 * text and need parsing before any arithmetic. The only logic is the pair of win checks on
 * win_team. Every getter returns the stored object or list itself rather than a copy, so a caller
 * that changes a returned list changes this entity.
 */
package com.dorberel.base.entity.match;

import java.util.List;

/**
 * A plain mutable bean with the implicit no-argument constructor, so every field starts null until
 * its setter is called.
 */
public class MatchDetailDataNewEntity {
    private String  index_desc;

    private String duration;

    private String status;

    /**
     * Both win checks below compare this case-sensitively, so only the exact strings A and B are
     * recognised.
     */
    private String win_team;

    /**
     * win_team 为 "A" 时 A 队胜利
     */
    public boolean isTeamAWin(){
        // Calling equals on the constant keeps this null-safe: a null win_team, an empty one or a
        // lowercase a returns false instead of throwing.
        return "A".equals(win_team);
    }

    /**
     * win_team 为 "B" 时 B 队胜利
     */
    public boolean isTeamBWin(){
        // When win_team is neither A nor B, this method and isTeamAWin both return false, so
        // callers need a third branch for that case and must not read a false A check as a B win.
        return "B".equals(win_team);
    }

    /**
     * Side B's header uses the same TeamInfoBean type in team_b_info, so one piece of display code
     * can fill either side.
     */
    private TeamInfoBean team_a_info;

    private TeamInfoBean team_b_info;

    public String getIndex_desc() {
        return index_desc;
    }

    public void setIndex_desc(String index_desc) {
        this.index_desc = index_desc;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWin_team() {
        return win_team;
    }

    public void setWin_team(String win_team) {
        this.win_team = win_team;
    }

    public TeamInfoBean getTeam_a_info() {
        return team_a_info;
    }

    public void setTeam_a_info(TeamInfoBean team_a_info) {
        this.team_a_info = team_a_info;
    }

    public TeamInfoBean getTeam_b_info() {
        return team_b_info;
    }

    public void setTeam_b_info(TeamInfoBean team_b_info) {
        this.team_b_info = team_b_info;
    }

    /**
     * May be null if never set, since the field has no initialiser.
     */
    public List<MatchProgressEntity> getTeam_data() {
        return team_data;
    }

    public void setTeam_data(List<MatchProgressEntity> team_data) {
        this.team_data = team_data;
    }

    public List<PlayerDetailBean> getPlayer_detail() {
        return player_detail;
    }

    public void setPlayer_detail(List<PlayerDetailBean> player_detail) {
        this.player_detail = player_detail;
    }

    /**
     * Shares its element type with PlayerDetailBean.battle_info, so both lists hold the same kind
     * of row.
     */
    private List<MatchProgressEntity> team_data;

    private List<PlayerDetailBean> player_detail;

    /**
     * Static nested class, so it can be created without an instance of the outer entity.
     */
    public static class TeamInfoBean {
        /**
         * name : 米老鼠
         * kill_count : 2
         */

        private String logo;
        /**
         * kill_count is text, as in the sample's 2; comparing two sides' kills needs
         * Integer.parseInt first, which throws on null or empty text.
         */
        private String name;
        private String kill_count;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKill_count() {
            return kill_count;
        }

        public void setKill_count(String kill_count) {
            this.kill_count = kill_count;
        }
    }

    /**
     * One entry per position, pairing the side-A player and the side-B player at that position
     * with their head-to-head rows.
     */
    public static class PlayerDetailBean {
        /**
         * position : 上单
         * battle_info : [{"title":"王者参与","team_a_data":"6","team_b_data":"0"},{"title":"王者击败","team_a_data":"6","team_b_data":"0"},{"title":"暴君参与","team_a_data":"0","team_b_data":"4"},{"title":"暴君击败","team_a_data":"0","team_b_data":"4"},{"title":"主宰出现","team_a_data":"11","team_b_data":"6"},{"title":"主宰破坏兵营","team_a_data":"","team_b_data":""},{"title":"操控主宰","team_a_data":"","team_b_data":""}]
         */

        private String position;
        private TeamPlayerBean team_a_player;
        private TeamPlayerBean team_b_player;
        /**
         * In the sample each row carries a title and one value per side, and some of those values
         * are empty strings, so any code that parses them must handle empty text.
         */
        private List<MatchProgressEntity> battle_info;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public TeamPlayerBean getTeam_a_player() {
            return team_a_player;
        }

        public void setTeam_a_player(TeamPlayerBean team_a_player) {
            this.team_a_player = team_a_player;
        }

        public TeamPlayerBean getTeam_b_player() {
            return team_b_player;
        }

        public void setTeam_b_player(TeamPlayerBean team_b_player) {
            this.team_b_player = team_b_player;
        }

        public List<MatchProgressEntity> getBattle_info() {
            return battle_info;
        }

        public void setBattle_info(List<MatchProgressEntity> battle_info) {
            this.battle_info = battle_info;
        }

        /**
         * Per-player figures for one side. It is a different type from
         * MatchDetailProspectEntity.TeamPlayerBean despite the same simple name, so imports must
         * pick the right one.
         */
        public static class TeamPlayerBean {
            /**
             * player_id : 81065
             * player_name : 小花花
             * hero_name : 小乔
             * hero_level : 18
             * kda : 4/1/5
             * kda_str : KDA 4.62
             */

            private String player_id;
            private String player_name;
            private String hero_name;
            private String player_avatar;
            private String hero_avatar;
            private String hero_level;
            /**
             * kda holds the raw slash-separated text, such as 4/1/5, and kda_str holds separately
             * supplied display text. Nothing here computes one from the other.
             */
            private String kda;
            private String kda_str;
            private String damage_count;
            private String last_hit_count;
            private String money_count;

            public String getPlayer_id() {
                return player_id;
            }

            public void setPlayer_id(String player_id) {
                this.player_id = player_id;
            }

            public String getPlayer_name() {
                return player_name;
            }

            public void setPlayer_name(String player_name) {
                this.player_name = player_name;
            }

            public String getHero_name() {
                return hero_name;
            }

            public void setHero_name(String hero_name) {
                this.hero_name = hero_name;
            }

            public String getPlayer_avatar() {
                return player_avatar;
            }

            public void setPlayer_avatar(String player_avatar) {
                this.player_avatar = player_avatar;
            }

            public String getHero_avatar() {
                return hero_avatar;
            }

            public void setHero_avatar(String hero_avatar) {
                this.hero_avatar = hero_avatar;
            }

            public String getHero_level() {
                return hero_level;
            }

            public void setHero_level(String hero_level) {
                this.hero_level = hero_level;
            }

            public String getKda() {
                return kda;
            }

            public void setKda(String kda) {
                this.kda = kda;
            }

            public String getKda_str() {
                return kda_str;
            }

            public void setKda_str(String kda_str) {
                this.kda_str = kda_str;
            }

            public String getDamage_count() {
                return damage_count;
            }

            public void setDamage_count(String damage_count) {
                this.damage_count = damage_count;
            }

            public String getMoney_count() {
                return money_count;
            }

            public void setMoney_count(String money_count) {
                this.money_count = money_count;
            }

            public String getLast_hit_count() {
                return last_hit_count;
            }

            public void setLast_hit_count(String last_hit_count) {
                this.last_hit_count = last_hit_count;
            }

            public List<String> getSkill_img() {
                return skill_img;
            }

            public void setSkill_img(List<String> skill_img) {
                this.skill_img = skill_img;
            }

            public List<String> getEquip_img() {
                return equip_img;
            }

            public void setEquip_img(List<String> equip_img) {
                this.equip_img = equip_img;
            }

            /**
             * Both image lists are returned by reference and stay null until set.
             */
            private List<String> skill_img;
            private List<String> equip_img;
        }
    }
}
