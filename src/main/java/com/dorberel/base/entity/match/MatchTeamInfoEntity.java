/*
 * Describes one match between two teams, built from TeamInfoBean a and b, with league data, a
 * start time, a list of battles and flags for clock, data and selection. Several flags are stored
 * as strings and turned into booleans by string comparison. Two booleans, isSelect and isClickUp,
 * are plain in-memory state that callers toggle through setters. The start time is stored and
 * returned in different units.
 */
package com.dorberel.base.entity.match;

import java.util.List;

public class MatchTeamInfoEntity {

    private String match_id;
    private String type;
    private String league_name;
    private String league_logo;
    private TeamInfoBean team_a_info;
    private TeamInfoBean team_b_info;
    private long start_time;
    private String exist_data;
    private String set_clock;
    private String set_clock_id;
    /**
     * Defaults to false, unlike the selection flag in MatchFiltrateEntity, so a new match starts
     * unselected.
     */
    private boolean isSelect;
    /**
     * Null until setBattle_list runs. The getter returns the stored reference itself, so changes
     * made through it change this entity's list.
     */
    private List<MatchBattleEntity> battle_list;
    private boolean isClickUp;

    public boolean isClickUp() {
        return isClickUp;
    }

    public void setClickUp(boolean clickUp) {
        isClickUp = clickUp;
    }

    /**
     * Is true for anything other than exactly "0", including null. For example, set_clock null
     * gives true, "0" gives false and "1" gives true.
     */
    public boolean isClock() {return !"0".equals(set_clock);}

    public String getSet_clock() {
        return set_clock;
    }

    public void setSet_clock(String set_clock) {
        this.set_clock = set_clock;
    }

    public String getSet_clock_id() {
        return set_clock_id;
    }

    public void setSet_clock_id(String set_clock_id) {
        this.set_clock_id = set_clock_id;
    }

    public String getExist_data() {
        return exist_data;
    }

    public void setExist_data(String exist_data) {
        this.exist_data = exist_data;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<MatchBattleEntity> getBattle_list() {
        return battle_list;
    }

    public void setBattle_list(List<MatchBattleEntity> battle_list) {
        this.battle_list = battle_list;
    }

    /**
     * Only an exact "1" gives true; null, "" or "0" all give false.
     */
    public boolean isExistData() {return "1".equals(exist_data);}

    // start_time is stored in seconds; returned in milliseconds
    public long getStart_time() {
        return start_time * 1000;
    }

    /**
     * Takes seconds while the getter returns milliseconds, so passing getStart_time() back into
     * setStart_time would multiply the value by 1000 a second time.
     */
    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public void setLeague_logo(String league_logo) {
        this.league_logo = league_logo;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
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
     * Holds one side's name, logo, score and two string lists. The lists are returned as stored
     * and may be null if never set.
     */
    public static class TeamInfoBean {
        private String name;
        private String logo;
        private List<String> record;
        private String score;
        private String is_win;
        private List<String> win_record;

        public List<String> getWin_record() {
            return win_record;
        }

        public void setWin_record(List<String> win_record) {
            this.win_record = win_record;
        }

        /**
         * Only an exact "1" in is_win gives true; null and any other string give false.
         */
        public boolean isWin() {
            return "1".equals(is_win);
        }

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

        public List<String> getRecord() {
            return record;
        }

        public void setRecord(List<String> record) {
            this.record = record;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getIs_win() {
            return is_win;
        }

        public void setIs_win(String is_win) {
            this.is_win = is_win;
        }
    }
}
