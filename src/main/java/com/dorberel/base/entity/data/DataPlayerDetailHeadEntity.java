/*
 * Player detail header: identity fields (id, nickname, team, avatar, country, flag) and record
 * fields (type, position, counts, win rate), all strings with plain accessors. Nothing is derived:
 * the sample shows play_count equal to win_count plus lose_count (474 = 204 + 270), but no code
 * here keeps them in step.
 */
package com.dorberel.base.entity.data;

public class DataPlayerDetailHeadEntity {

    /**
     * type : 1
     * win_rate : 43.04%
     * lose_count : 270
     * win_count : 204
     * play_count : 474
     * position : 中单
     */

    private String player_id;
    /**
     * type stays a string; the sample value is "1", so compare with "1".equals(...) rather than
     * parsing.
     */
    private String type;
    /**
     * Stored, not computed: in the sample 204 / 474 = 0.4304, which matches the preformatted
     * "43.04%".
     */
    private String win_rate;
    private String lose_count;
    private String win_count;
    /**
     * Counts are strings; parse before arithmetic, for example Integer.parseInt("474").
     */
    private String play_count;
    private String position;
    private String country;
    private String nick_name;
    private String team_name;
    private String avatar;
    /**
     * Held as given, like avatar; this class does not load or check it.
     */
    private String national_flag;

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPlay_count() {
        return play_count;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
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

    public String getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
