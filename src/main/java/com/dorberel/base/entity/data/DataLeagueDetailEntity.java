/*
 * Holds the full detail of one league: header facts, its teams, a standings board, upcoming
 * matches and finished matches. Each list uses its own nested static bean. Every value is text,
 * including counts, prize and times, so callers parse what they need. Any list stays null when the
 * data leaves it out.
 */
package com.dorberel.base.entity.data;

import java.util.List;

/**
 * 数据银行-联赛详情
 */
public class DataLeagueDetailEntity {
    private String logo;
    private String name;
    /**
     * start_time and end_time are millisecond timestamps as decimal text.
     */
    private String start_time;
    private String end_time;
    /**
     * bonus is kept as text. No number or currency format is applied here.
     */
    private String bonus;
    private String introduce;
    private String organizer;
    private String address;
    /**
     * team_num is a separate field and is not derived from team_list.size(), so the two can
     * differ.
     */
    private String team_num;
    private List<TeamListBean> team_list;
    private List<BoardListBean> board_list;
    private List<FutureMatchBean> future_match;
    private List<FinishMatchBean> finish_match;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw text. Turning it into a date needs Long.parseLong, which throws
     * NumberFormatException on null, empty or non-numeric text.
     */
    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getBonus() {
        return bonus;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getAddress() {
        return address;
    }

    public String getTeam_num() {
        return team_num;
    }

    public List<TeamListBean> getTeam_list() {
        return team_list;
    }

    public List<BoardListBean> getBoard_list() {
        return board_list;
    }

    public List<FutureMatchBean> getFuture_match() {
        return future_match;
    }

    public List<FinishMatchBean> getFinish_match() {
        return finish_match;
    }

    /**
     * Holds only a logo and a name. Unlike DataFirstEntity, it carries no team id, so a row here
     * cannot be opened by id.
     */
    public static class TeamListBean {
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
     * One standings row. win_lose and score are text with no numeric getter.
     */
    public static class BoardListBean {
        private String logo;
        private String name;
        private String win_lose;
        private String score;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getWin_lose() {
            return win_lose;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * An upcoming match between team a and team b. It has no score fields, only a start time and
     * bo.
     */
    public static class FutureMatchBean {
        private String team_a_logo;
        private String team_a_name;
        private String team_b_logo;
        private String team_b_name;
        /**
         * Millisecond timestamp as decimal text.
         */
        private String start_time;
        /**
         * bo is kept as the text given, the same as in FinishMatchBean.
         */
        private String bo;

        public String getTeam_a_logo() {
            return team_a_logo;
        }

        public String getTeam_a_name() {
            return team_a_name;
        }

        public String getTeam_b_logo() {
            return team_b_logo;
        }

        public String getTeam_b_name() {
            return team_b_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getBo() {
            return bo;
        }
    }

    /**
     * A played match. It uses the same team a / team b layout as FutureMatchBean, adds each side's
     * score and has no start time.
     */
    public static class FinishMatchBean {
        private String team_a_logo;
        private String team_a_name;
        /**
         * Scores are text. Finding the winner needs both scores parsed first, because a string
         * compare puts "10" before "9".
         */
        private String team_a_score;
        private String team_b_logo;
        private String team_b_name;
        private String team_b_score;
        private String bo;

        public String getTeam_a_logo() {
            return team_a_logo;
        }

        public String getTeam_a_name() {
            return team_a_name;
        }

        public String getTeam_a_score() {
            return team_a_score;
        }

        public String getTeam_b_logo() {
            return team_b_logo;
        }

        public String getTeam_b_name() {
            return team_b_name;
        }

        public String getTeam_b_score() {
            return team_b_score;
        }

        public String getBo() {
            return bo;
        }
    }
}
