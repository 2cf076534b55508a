/*
 * Carries one row of match progress data: a description, a number and a text value for each of two
 * teams, and a second description. All six fields are strings kept exactly as set, so any number
 * must be parsed by the caller.
 */
package com.dorberel.base.entity.match;

public class MatchProgressEntity {

    private String desc;
    /**
     * Paired with team_b_num, just as team_a_str is paired with team_b_str, giving the two sides
     * of one row.
     */
    private String team_a_num;
    private String team_b_num;
    private String team_a_str;
    private String team_b_str;
    private String data_desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTeam_a_num() {
        return team_a_num;
    }

    public void setTeam_a_num(String team_a_num) {
        this.team_a_num = team_a_num;
    }

    public String getTeam_b_num() {
        return team_b_num;
    }

    public void setTeam_b_num(String team_b_num) {
        this.team_b_num = team_b_num;
    }

    public String getTeam_a_str() {
        return team_a_str;
    }

    public void setTeam_a_str(String team_a_str) {
        this.team_a_str = team_a_str;
    }

    public String getTeam_b_str() {
        return team_b_str;
    }

    public void setTeam_b_str(String team_b_str) {
        this.team_b_str = team_b_str;
    }

    public String getData_desc() {
        return data_desc;
    }

    public void setData_desc(String data_desc) {
        this.data_desc = data_desc;
    }
}
