/*
 * Models the pre-match preview for one fixture between two named sides. It groups five sections,
 * each a static nested bean: comparative fighting stats, head-to-head history, both rosters, each
 * side's recent finished results and each side's upcoming fixtures. Side-specific data is split
 * into team_a and team_b members: single objects in the fighting stats, and lists in the roster,
 * finished and future sections. Apart from MatchResuleBean.isWin, which tests an int flag, every
 * value is a String passed through unchanged, and getters return stored objects and lists by
 * reference. Each section is null until its setter is called.
 */
package com.dorberel.base.entity.match;

import java.util.List;

/**
 * 赛事详情-赛程-赛前预测
 */
public class MatchDetailProspectEntity {

    /**
     * A single free-form String; nothing in this class parses it or links it to the sections
     * below.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Side names for the whole preview. The nested sections use the same team_a and team_b split,
     * so side-A data pairs with team_a_name.
     */
    private String team_a_name;

    public String getTeam_a_name() {
        return team_a_name;
    }

    public void setTeam_a_name(String team_a_name) {
        this.team_a_name = team_a_name;
    }

    public String getTeam_b_name() {
        return team_b_name;
    }

    public void setTeam_b_name(String team_b_name) {
        this.team_b_name = team_b_name;
    }

    public FightingDataBean getFighting_data() {
        return fighting_data;
    }

    public void setFighting_data(FightingDataBean fighting_data) {
        this.fighting_data = fighting_data;
    }

    public BattleHistoryBean getBattle_history() {
        return battle_history;
    }

    public void setBattle_history(BattleHistoryBean battle_history) {
        this.battle_history = battle_history;
    }

    public TeamPlayerBean getTeam_player() {
        return team_player;
    }

    public void setTeam_player(TeamPlayerBean team_player) {
        this.team_player = team_player;
    }

    public FinishMatchBean getFinish_match() {
        return finish_match;
    }

    public void setFinish_match(FinishMatchBean finish_match) {
        this.finish_match = finish_match;
    }

    public FutureMatchBean getFuture_match() {
        return future_match;
    }

    public void setFuture_match(FutureMatchBean future_match) {
        this.future_match = future_match;
    }

    private String team_b_name;
    private FightingDataBean fighting_data;
    private BattleHistoryBean battle_history;
    /**
     * The roster section; its type is the TeamPlayerBean nested in this file, not the one nested
     * in MatchDetailDataNewEntity.
     */
    private TeamPlayerBean team_player;
    private FinishMatchBean finish_match;
    private FutureMatchBean future_match;

    /**
     * Three column labels and two tip labels are stored once, shared by both sides, while each
     * side's TeamBean carries only values. So column_one_desc names the column filled by
     * team_a.column_one and team_b.column_one, and in the sample that label is kill-related.
     */
    public static class FightingDataBean {
        /**
         * column_one_desc : 击杀
         * column_two_desc : 死亡
         * column_three_desc : 助攻
         * tip_desc_one : 经济差巅峰
         * tip_desc_two : 认真设置
         * team_a : {"column_one":"3.1","column_two":"5.2","column_three":"6.3","desc":"认真设置","win_count":"200","lose_count":"500","kda":"9.1","kill_average":"12.5","death_average":"14.0","tower_success_average":"14.0","win_rate":"60.1","first_blood_rate":"78.1","big_dragon_rate":"99.9"}
         * team_b : {"column_one":"3.1","column_two":"5.2","column_three":"6.3","desc":"认真设置","win_count":"200","lose_count":"500","kda":"9.1","kill_average":"12.5","death_average":"14.0","tower_success_average":"14.0","win_rate":"60.1","first_blood_rate":"78.1","big_dragon_rate":"99.9"}
         */

        private String column_one_desc;
        private String column_two_desc;
        private String column_three_desc;
        /**
         * In the sample, tip_desc_two holds the same text as each side's desc, but they are
         * separate fields and nothing here copies one into the other.
         */
        private String tip_desc_one;

        public String getColumn_one_desc() {
            return column_one_desc;
        }

        public void setColumn_one_desc(String column_one_desc) {
            this.column_one_desc = column_one_desc;
        }

        public String getColumn_two_desc() {
            return column_two_desc;
        }

        public void setColumn_two_desc(String column_two_desc) {
            this.column_two_desc = column_two_desc;
        }

        public String getColumn_three_desc() {
            return column_three_desc;
        }

        public void setColumn_three_desc(String column_three_desc) {
            this.column_three_desc = column_three_desc;
        }

        public String getTip_desc_one() {
            return tip_desc_one;
        }

        public void setTip_desc_one(String tip_desc_one) {
            this.tip_desc_one = tip_desc_one;
        }

        public String getTip_desc_two() {
            return tip_desc_two;
        }

        public void setTip_desc_two(String tip_desc_two) {
            this.tip_desc_two = tip_desc_two;
        }

        public TeamBean getTeam_a() {
            return team_a;
        }

        public void setTeam_a(TeamBean team_a) {
            this.team_a = team_a;
        }

        public TeamBean getTeam_b() {
            return team_b;
        }

        public void setTeam_b(TeamBean team_b) {
            this.team_b = team_b;
        }

        private String tip_desc_two;
        private TeamBean team_a;
        private TeamBean team_b;

        /**
         * Per-side values for FightingDataBean. Its simple name is shared with
         * TeamPlayerBean.TeamBean in this file, so a reference from outside needs the qualified
         * form FightingDataBean.TeamBean.
         */
        public static class TeamBean {
            /**
             * column_one : 3.1
             * column_two : 5.2
             * column_three : 6.3
             * desc : 认真设置
             * win_count : 200
             * lose_count : 500
             * kda : 9.1
             * kill_average : 12.5
             * death_average : 14.0
             * tower_success_average : 14.0
             * win_rate : 60.1
             * first_blood_rate : 78.1
             * big_dragon_rate : 99.9
             */

            private String column_one;
            private String column_two;
            private String column_three;
            private String desc;
            /**
             * win_rate is a separately supplied string. It is not computed from win_count and
             * lose_count anywhere in this class, so the fields have to be read independently.
             */
            private String win_count;
            private String lose_count;
            private String kda;
            private String kill_average;
            private String death_average;
            private String tower_success_average;
            /**
             * Rates arrive as text such as the sample's 60.1. Double.parseDouble turns that into
             * 60.1, and code that draws bars or percentages must parse first and handle null.
             */
            private String win_rate;
            private String first_blood_rate;
            private String big_dragon_rate;

            public String getColumn_one() {
                return column_one;
            }

            public void setColumn_one(String column_one) {
                this.column_one = column_one;
            }

            public String getColumn_two() {
                return column_two;
            }

            public void setColumn_two(String column_two) {
                this.column_two = column_two;
            }

            public String getColumn_three() {
                return column_three;
            }

            public void setColumn_three(String column_three) {
                this.column_three = column_three;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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

            public String getKda() {
                return kda;
            }

            public void setKda(String kda) {
                this.kda = kda;
            }

            public String getKill_average() {
                return kill_average;
            }

            public void setKill_average(String kill_average) {
                this.kill_average = kill_average;
            }

            public String getDeath_average() {
                return death_average;
            }

            public void setDeath_average(String death_average) {
                this.death_average = death_average;
            }

            public String getTower_success_average() {
                return tower_success_average;
            }

            public void setTower_success_average(String tower_success_average) {
                this.tower_success_average = tower_success_average;
            }

            public String getWin_rate() {
                return win_rate;
            }

            public void setWin_rate(String win_rate) {
                this.win_rate = win_rate;
            }

            public String getFirst_blood_rate() {
                return first_blood_rate;
            }

            public void setFirst_blood_rate(String first_blood_rate) {
                this.first_blood_rate = first_blood_rate;
            }

            public String getBig_dragon_rate() {
                return big_dragon_rate;
            }

            public void setBig_dragon_rate(String big_dragon_rate) {
                this.big_dragon_rate = big_dragon_rate;
            }
        }
    }

    /**
     * Head-to-head history: a count for each side plus a list of past meetings.
     */
    public static class BattleHistoryBean {
        /**
         * hand_win_team_a : 3
         * hand_win_team_b : 1
         * match_list : [{"league_name":"ESL","bo":"2","start_time":"2015年9月6日","score":"C90 2:0 JD"},{"league_name":"ESL","bo":"2","start_time":"2015年9月6日","score":"C90 2:0 JD"},{"league_name":"ESL","bo":"2","start_time":"2015年9月6日","score":"C90 2:0 JD"},{"league_name":"ESL","bo":"2","start_time":"2015年9月6日","score":"C90 2:0 JD"}]
         */

        private String hand_win_team_a;
        private String hand_win_team_b;
        /**
         * The two counts are separate fields, so code should not derive them from the size of
         * match_list or derive the list size from them.
         */
        private List<MatchListBean> match_list;

        public String getHand_win_team_a() {
            return hand_win_team_a;
        }

        public void setHand_win_team_a(String hand_win_team_a) {
            this.hand_win_team_a = hand_win_team_a;
        }

        public String getHand_win_team_b() {
            return hand_win_team_b;
        }

        public void setHand_win_team_b(String hand_win_team_b) {
            this.hand_win_team_b = hand_win_team_b;
        }

        public List<MatchListBean> getMatch_list() {
            return match_list;
        }

        public void setMatch_list(List<MatchListBean> match_list) {
            this.match_list = match_list;
        }

        /**
         * One past meeting. score packs a name, a result such as 2:0 and another name into one
         * string, so getting the numbers out means splitting that text.
         */
        public static class MatchListBean {
            /**
             * league_name : ESL
             * bo : 2
             * start_time : 2015年9月6日
             * score : C90 2:0 JD
             */

            private String league_name;
            private String bo;
            /**
             * start_time is display text in the sample's written date form rather than a parsed
             * date, so sorting on it as a String does not give date order.
             */
            private String start_time;

            public String getLeague_name() {
                return league_name;
            }

            public void setLeague_name(String league_name) {
                this.league_name = league_name;
            }

            public String getBo() {
                return bo;
            }

            public void setBo(String bo) {
                this.bo = bo;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            private String score;
        }
    }

    /**
     * Rosters as one list per side; a side whose list was never set returns null, not an empty
     * list.
     */
    public static class TeamPlayerBean {
        private List<TeamBean> team_a;
        private List<TeamBean> team_b;

        public List<TeamBean> getTeam_a() {
            return team_a;
        }

        public void setTeam_a(List<TeamBean> team_a) {
            this.team_a = team_a;
        }

        public List<TeamBean> getTeam_b() {
            return team_b;
        }

        public void setTeam_b(List<TeamBean> team_b) {
            this.team_b = team_b;
        }

        /**
         * One roster entry. real_name is empty in the sample, so display code has to cope with a
         * blank value next to nick_name.
         */
        public static class TeamBean {
            /**
             * nick_name : aaaa
             * real_name :
             */

            private String avatar;
            private String nick_name;
            private String real_name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }
    }

    /**
     * Recent finished results, one list per side, each entry a MatchResuleBean.
     */
    public static class FinishMatchBean {
        private List<MatchResuleBean> team_a;
        private List<MatchResuleBean> team_b;

        public List<MatchResuleBean> getTeam_a() {
            return team_a;
        }

        public void setTeam_a(List<MatchResuleBean> team_a) {
            this.team_a = team_a;
        }

        public List<MatchResuleBean> getTeam_b() {
            return team_b;
        }

        public void setTeam_b(List<MatchResuleBean> team_b) {
            this.team_b = team_b;
        }

        /**
         * One finished match from a side's list, with both teams' names and scores as text and an
         * int is_win flag.
         */
        public static class MatchResuleBean {
            /**
             * league_name : 爱好比赛
             * first_team_name : 米老鼠
             * first_team_score : 1
             * second_team_score : 0
             * second_team_name : IG
             * is_win : 1
             */

            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            private String league_name;
            private String first_team_name;
            private String first_team_score;
            private String second_team_score;
            private String second_team_name;
            /**
             * Unlike the String fields, is_win is a primitive int, so an entry where it was never
             * set holds 0 rather than null.
             */
            private int is_win;

            public String getLeague_name() {
                return league_name;
            }

            public void setLeague_name(String league_name) {
                this.league_name = league_name;
            }

            public String getFirst_team_name() {
                return first_team_name;
            }

            public void setFirst_team_name(String first_team_name) {
                this.first_team_name = first_team_name;
            }

            public String getFirst_team_score() {
                return first_team_score;
            }

            public void setFirst_team_score(String first_team_score) {
                this.first_team_score = first_team_score;
            }

            public String getSecond_team_score() {
                return second_team_score;
            }

            public void setSecond_team_score(String second_team_score) {
                this.second_team_score = second_team_score;
            }

            public String getSecond_team_name() {
                return second_team_name;
            }

            public void setSecond_team_name(String second_team_name) {
                this.second_team_name = second_team_name;
            }

            public boolean isWin() {
                // True only when is_win is exactly 1. The sample's 1 gives true, while 0 (which is
                // also the unset default) and any other value, such as 2, give false.
                return is_win == 1;
            }

            public int getIs_win() {
                return is_win;
            }

            public void setIs_win(int is_win) {
                this.is_win = is_win;
            }
        }
    }

    /**
     * Upcoming fixtures, one list per side.
     */
    public static class FutureMatchBean {
        private List<MatchFutureBean> team_a;
        private List<MatchFutureBean> team_b;

        public List<MatchFutureBean> getTeam_a() {
            return team_a;
        }

        public void setTeam_a(List<MatchFutureBean> team_a) {
            this.team_a = team_a;
        }

        public List<MatchFutureBean> getTeam_b() {
            return team_b;
        }

        public void setTeam_b(List<MatchFutureBean> team_b) {
            this.team_b = team_b;
        }

        /**
         * One upcoming fixture. It has no score or result fields, only time, league and the two
         * side names.
         */
        public static class MatchFutureBean {
            /**
             * league_name : 爱好比赛
             * team_a_name : 北京wb
             * team_b_name : 杭州
             */

            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * These team_a_name and team_b_name fields belong to this fixture and are separate
             * from the outer preview's fields of the same names.
             */
            private String league_name;
            private String team_a_name;
            private String team_b_name;

            public String getLeague_name() {
                return league_name;
            }

            public void setLeague_name(String league_name) {
                this.league_name = league_name;
            }

            public String getTeam_a_name() {
                return team_a_name;
            }

            public void setTeam_a_name(String team_a_name) {
                this.team_a_name = team_a_name;
            }

            public String getTeam_b_name() {
                return team_b_name;
            }

            public void setTeam_b_name(String team_b_name) {
                this.team_b_name = team_b_name;
            }
        }
    }
}
