/*
 * Holds a slimmer pre-match preview with the two side names, each side's finished-match list and a
 * list of progress rows, all through plain accessors that return stored references.
 */
package com.dorberel.base.entity.match;

import java.util.List;

/**
 * 赛事详情-赛程-赛前预测
 */
public class MatchDetailProspectNewEntity {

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

    public FinishMatchBean getFinish_match() {
        return finish_match;
    }

    public void setFinish_match(FinishMatchBean finish_match) {
        this.finish_match = finish_match;
    }

    public List<MatchProgressEntity> getData_detail() {
        return data_detail;
    }

    public void setData_detail(List<MatchProgressEntity> data_detail) {
        this.data_detail = data_detail;
    }

    private String team_b_name;
    private FinishMatchBean finish_match;
    /**
     * Shares its element type with MatchDetailDataNewEntity's team_data and battle_info lists.
     */
    private List<MatchProgressEntity> data_detail;

    /**
     * A separate type from MatchDetailProspectEntity.FinishMatchBean despite the same simple name.
     * Its lists hold MatchTeamInfoEntity, so the two cannot be swapped for each other.
     */
    public static class FinishMatchBean {
        private List<MatchTeamInfoEntity> team_a;
        private List<MatchTeamInfoEntity> team_b;

        public List<MatchTeamInfoEntity> getTeam_b() {
            return team_b;
        }

        public void setTeam_b(List<MatchTeamInfoEntity> team_b) {
            this.team_b = team_b;
        }

        public List<MatchTeamInfoEntity> getTeam_a() {
            return team_a;
        }

        public void setTeam_a(List<MatchTeamInfoEntity> team_a) {
            this.team_a = team_a;
        }
    }


}
