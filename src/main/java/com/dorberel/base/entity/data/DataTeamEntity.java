/*
 * Team summary row: id, name, logo, win count, win rate and a type string, each a plain String
 * property with no derived values.
 */
package com.dorberel.base.entity.data;

public class DataTeamEntity {

    /**
     * win_count : 1160
     * win_rate : 48.60%
     * name : Royal Never Give Up
     * team_id : 29484
     */

    private String type;
    /**
     * The win count is text too, for example "1160".
     */
    private String win_count;
    /**
     * Preformatted with its percent sign, as in the sample "48.60%".
     */
    private String win_rate;
    private String name;
    private String logo;
    /**
     * Kept as a string (sample "29484"), so compare ids with equals, not ==.
     */
    private String team_id;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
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

    public String getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getWin_count() {
        return win_count;
    }

    public void setWin_count(String win_count) {
        this.win_count = win_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
