/*
 * Plain data holder for one scheduled match row with no logic of its own: team names and logos,
 * time and status text, result strings, identifiers, three labelled odds pairs, play labels and a
 * boolean flag. Each field is read and written only through its own getter and setter, with no
 * validation or conversion, so a value stays null, 0 or false until a caller sets it. Nothing here
 * relates one field to another, such as a name to its odds or a time to a status, so any such rule
 * lives in the code that fills these objects.
 */
package com.dorberel.base.entity.forecast;

public class ScheduleEntity {

    /**
     * The accessors for this field are isSee() and setSee(boolean), not isIsSee/setIsSee, so
     * JavaBeans-style tools that build property names from accessors see a property called "see".
     * Renaming the field alone does not change what those tools see.
     */
    private boolean isSee;

    /**
     * These are kept as raw String values and never parsed, so times, scores and results keep
     * whatever format the caller supplied, and comparing or sorting them here would be textual
     * rather than numeric or chronological.
     */
    private String match_time;
    private String home_team_name;
    private String visitor_team_name;
    private String home_team_logo;
    private String visitor_team_logo;
    private String l_name;
    private String status;
    private String start_time;
    private String bf;
    private String pre_result;
    private String schedule_result;
    private String m_id;
    private String schedule_mid;


    /**
     * This is an int rather than a boolean, with no range check, so any integer is accepted and 0
     * is what an unset row reports.
     */
    private int is_red;
    private String schedule_type;
    private String play_name;

    /**
     * The odds are stored as text in three name/odds pairs. Only the caller keeps each name
     * matched with its odds, and any of the six may be null, for example when fewer than three
     * options are filled.
     */
    private String leftName;
    private String leftOdds;
    private String middleName;
    private String middleOdds;
    private String rightName;
    private String rightOdds;

    /**
     * playType sits beside play_name and oddsName, but no code here links them or derives one from
     * another.
     */
    private String playType;
    private String oddsName;


    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public boolean isSee() {
        return isSee;
    }

    public void setSee(boolean see) {
        isSee = see;
    }

    public int getIs_red() {
        return is_red;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }

    public String getPlay_name() {
        return play_name;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }

    public String getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(String schedule_type) {
        this.schedule_type = schedule_type;
    }

    public String getOddsName() {
        return oddsName;
    }

    public void setOddsName(String oddsName) {
        this.oddsName = oddsName;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getLeftOdds() {
        return leftOdds;
    }

    public void setLeftOdds(String leftOdds) {
        this.leftOdds = leftOdds;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMiddleOdds() {
        return middleOdds;
    }

    public void setMiddleOdds(String middleOdds) {
        this.middleOdds = middleOdds;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightOdds() {
        return rightOdds;
    }

    public void setRightOdds(String rightOdds) {
        this.rightOdds = rightOdds;
    }

    public String getPre_result() {
        return pre_result;
    }

    public void setPre_result(String pre_result) {
        this.pre_result = pre_result;
    }

    public String getSchedule_result() {
        return schedule_result;
    }

    public void setSchedule_result(String schedule_result) {
        this.schedule_result = schedule_result;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getSchedule_mid() {
        return schedule_mid;
    }

    public void setSchedule_mid(String schedule_mid) {
        this.schedule_mid = schedule_mid;
    }

    public String getL_name() {
        return l_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public String getHome_team_logo() {
        return home_team_logo;
    }

    public void setHome_team_logo(String home_team_logo) {
        this.home_team_logo = home_team_logo;
    }

    public String getVisitor_team_name() {
        return visitor_team_name;
    }

    public void setVisitor_team_name(String visitor_team_name) {
        this.visitor_team_name = visitor_team_name;
    }

    public String getVisitor_team_logo() {
        return visitor_team_logo;
    }

    public void setVisitor_team_logo(String visitor_team_logo) {
        this.visitor_team_logo = visitor_team_logo;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBf() {
        return bf;
    }

    public void setBf(String bf) {
        this.bf = bf;
    }

}
