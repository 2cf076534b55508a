/*
 * Holds the header of a match page: match info, both teams, the league, the reminder id and the
 * number of games. MatchInfoBean derives the user's prediction from support_team. An empty value
 * means no prediction yet, and "A" or "B" names the chosen side.
 */
package com.dorberel.base.entity.match;

import android.text.TextUtils;

/**
 * 赛事详情头部
 */
public class MatchDetailTopEntity {
    private MatchInfoBean match_info;
    private TeamInfoBean team_a_info;
    private TeamInfoBean team_b_info;
    private LeagueInfoBean league_info;
    /**
     * 想看提醒 id; empty when not set.
     */
    private String set_clock_id;
    /**
     * 对局数
     */
    private int battle_num;

    public MatchInfoBean getMatch_info() {
        return match_info;
    }

    public TeamInfoBean getTeam_a_info() {
        return team_a_info;
    }

    public TeamInfoBean getTeam_b_info() {
        return team_b_info;
    }

    public LeagueInfoBean getLeague_info() {
        return league_info;
    }

    /**
     * Returns the raw id. Test it with an emptiness check rather than for null alone, since an
     * empty string also means no reminder.
     */
    public String getSet_clock_id() {
        return set_clock_id;
    }

    public int getBattle_num() {
        return battle_num;
    }

    public static class MatchInfoBean {
        private String bo;
        /**
         * shown as given
         */
        private String start_time;
        /**
         * "0" 未开始, "1" 进行中, "2" 已结束, "3" 延期
         */
        private String status;
        private String support_total;
        private String support_money;
        /**
         * The user's prediction: "A", "B", or empty before predicting.
         */
        private String support_team;

        /**
         * True while the user has not predicted yet, so the two predict buttons show.
         */
        public boolean isSuppor() {
            return TextUtils.isEmpty(support_team);
        }

        /**
         * The constant goes first, so null gives false. While support_team is empty, isSuppor is
         * true and both side checks are false.
         */
        public boolean isSupporHost() {
            return "A".equals(support_team);
        }

        public boolean isSupporVisit() {
            return "B".equals(support_team);
        }

        public String getBo() {
            return bo;
        }

        /**
         * Returns preformatted text, unlike the numeric timestamps in MatchEntity and GuessEntity.
         */
        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getSupport_total() {
            return support_total;
        }

        public String getSupport_money() {
            return support_money;
        }
    }

    public static class TeamInfoBean {
        private String team_id;
        private String name;
        private String logo;
        /**
         * score is an int but chance is text, so a win-rate display has to parse it, e.g. "62.5"
         * to 62.5f.
         */
        private int score;
        /**
         * 胜率 %, e.g. "62.5"
         */
        private String chance;

        public String getTeam_id() {
            return team_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getScore() {
            return score;
        }

        public String getChance() {
            return chance;
        }
    }

    public static class LeagueInfoBean {
        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
