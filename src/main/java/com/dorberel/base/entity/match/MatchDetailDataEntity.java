/*
 * Describes one game of a match series: identifiers, duration, the winning side as "A" or "B", two
 * TeamInfoBean objects for sides A and B, and a list of PlayerInfoBean rows. Each PlayerInfoBean
 * pairs the side-A and side-B players who share a position. isLeftWin and isRightWin follow the
 * same mapping, with A as left and B as right. Team figures are kept as strings. getMoneyInt and
 * the boolean helpers are the only conversions, and none of them touches another object.
 */
package com.dorberel.base.entity.match;

import com.dorberel.base.utils.MathUtils;

import java.util.List;

public class MatchDetailDataEntity {

    private String battle_id;
    private String index_num;
    /**
     * Defaults to 0 when never set; no unit conversion happens here.
     */
    private long duration;
    private String win_team;
    private String status;
    private String type;
    private String bo;
    /**
     * Side A's totals, the side that isLeftWin reports as the left side.
     */
    private TeamInfoBean team_a_info;
    private TeamInfoBean team_b_info;
    /**
     * Stored separately from each team's have_first_blood; nothing here keeps the two consistent.
     */
    private String first_blood_team;
    /**
     * One entry per position pairing; the list reference is returned as is and stays null if never
     * set.
     */
    private List<PlayerInfoBean> player_info;

    public String getBo() {
        return bo;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    /**
     * Exact, case-sensitive match on "A". With a null, empty or any other win_team, both isLeftWin
     * and isRightWin return false, so neither side is marked as the winner.
     */
    public boolean isLeftWin() {
        return "A".equals(win_team);
    }

    /**
     * Mirror of isLeftWin for "B"; the two can never both be true, because win_team holds only one
     * value.
     */
    public boolean isRightWin() {
        return "B".equals(win_team);
    }

    public String getBattle_id() {
        return battle_id;
    }

    public void setBattle_id(String battle_id) {
        this.battle_id = battle_id;
    }

    public String getIndex_num() {
        return index_num;
    }

    public void setIndex_num(String index_num) {
        this.index_num = index_num;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getWin_team() {
        return win_team;
    }

    public void setWin_team(String win_team) {
        this.win_team = win_team;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getFirst_blood_team() {
        return first_blood_team;
    }

    public void setFirst_blood_team(String first_blood_team) {
        this.first_blood_team = first_blood_team;
    }

    public List<PlayerInfoBean> getPlayer_info() {
        return player_info;
    }

    public void setPlayer_info(List<PlayerInfoBean> player_info) {
        this.player_info = player_info;
    }

    /**
     * Per-side totals for one game. Counts such as kills, towers and dragons stay strings, while
     * have_first_blood and have_five_kills are ints that drive the boolean helpers.
     */
    public static class TeamInfoBean {

        private String name;
        private String kill_count;
        private String five_kills;
        private String ten_kills;
        private String big_dragon_count;
        private String small_dragon_count;
        private String tower_count;
        private String money;
        private List<String> hero;
        private String side;
        private String logo;
        /**
         * These ints default to 0, which the helpers below read as false.
         */
        private int have_first_blood;
        private int have_five_kills;

        /**
         * True only for the exact lowercase "blue"; "Blue", null or any other side gives false.
         */
        public boolean isBlue() {
            return "blue".equals(side);
        }

        /**
         * Any positive count reads as true, so 1 and 3 both give true, while 0 and negative values
         * give false.
         */
        public boolean isAddFirstBlood() {
            return have_first_blood > 0;
        }

        /**
         * Same rule as isAddFirstBlood, applied to have_five_kills; it does not look at the
         * five_kills string.
         */
        public boolean isAddFiveKill() {
            return have_five_kills > 0;
        }

        /**
         * Converts the money string through MathUtils.getStringToInt on every call; the string
         * itself is not changed, so getMoney still returns the original text.
         */
        public int getMoneyInt() {
            return MathUtils.getStringToInt(money);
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<String> getHero() {
            return hero;
        }

        public void setHero(List<String> hero) {
            this.hero = hero;
        }

        public String getSide() {
            return side;
        }

        public void setSide(String side) {
            this.side = side;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getFive_kills() {
            return five_kills;
        }

        public void setFive_kills(String five_kills) {
            this.five_kills = five_kills;
        }

        public String getTen_kills() {
            return ten_kills;
        }

        public void setTen_kills(String ten_kills) {
            this.ten_kills = ten_kills;
        }

        public String getTower_count() {
            return tower_count;
        }

        public void setTower_count(String tower_count) {
            this.tower_count = tower_count;
        }

        public String getBig_dragon_count() {
            return big_dragon_count;
        }

        public void setBig_dragon_count(String big_dragon_count) {
            this.big_dragon_count = big_dragon_count;
        }

        public String getSmall_dragon_count() {
            return small_dragon_count;
        }

        public void setSmall_dragon_count(String small_dragon_count) {
            this.small_dragon_count = small_dragon_count;
        }

        public int getHave_first_blood() {
            return have_first_blood;
        }

        public void setHave_first_blood(int have_first_blood) {
            this.have_first_blood = have_first_blood;
        }

        public int getHave_five_kills() {
            return have_five_kills;
        }

        public void setHave_five_kills(int have_five_kills) {
            this.have_five_kills = have_five_kills;
        }

    }

    /**
     * One row of the player comparison: the side-A player, the side-B player and the position
     * string they share.
     */
    public static class PlayerInfoBean {

        private TeamPlayerBean team_a_player;
        private TeamPlayerBean team_b_player;
        private String position;

        public TeamPlayerBean getTeam_b_player() {
            return team_b_player;
        }

        public void setTeam_b_player(TeamPlayerBean team_b_player) {
            this.team_b_player = team_b_player;
        }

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

        /**
         * One player's line for the game; every value is a string or a list of strings except
         * position.
         */
        public static class TeamPlayerBean {

            private String player_id;
            private String player_name;
            private String player_avatar;
            private String hero_avatar;
            private String hero_level;
            /**
             * kda and kda_str are two separate strings, and neither is derived from the other
             * here.
             */
            private String kda;
            private String kda_str;
            private String last_hit_count;
            /**
             * Declared as Object, so whatever value is assigned keeps its runtime type and callers
             * must check that type before casting; it is separate from the outer row's position
             * string.
             */
            private Object position;
            /**
             * These list references pass straight through the getters and setters and stay null if
             * never set.
             */
            private List<String> skill_img;
            private List<String> equip_img;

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

            public String getLast_hit_count() {
                return last_hit_count;
            }

            public void setLast_hit_count(String last_hit_count) {
                this.last_hit_count = last_hit_count;
            }

            public Object getPosition() {
                return position;
            }

            /**
             * Accepts any object, including null; the getter returns the same reference.
             */
            public void setPosition(Object position) {
                this.position = position;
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
        }
    }
}
