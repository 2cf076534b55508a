/*
 * Pairs a left and a right TeamBean so that both sides can be passed around as one object. Either
 * side may be null, because the no-argument constructor leaves both fields unset until their
 * setters run.
 */
package com.dorberel.base.entity.match;

public class ProspectPlayerEntity {
    private MatchDetailProspectEntity.TeamPlayerBean.TeamBean teamBeanLeft;
    private MatchDetailProspectEntity.TeamPlayerBean.TeamBean teamBeanRight;

    public ProspectPlayerEntity(MatchDetailProspectEntity.TeamPlayerBean.TeamBean teamBeanLeft, MatchDetailProspectEntity.TeamPlayerBean.TeamBean teamBeanRight) {
        this.teamBeanLeft = teamBeanLeft;
        this.teamBeanRight = teamBeanRight;
    }

    /**
     * Leaves both sides null; fill them with the setters, or use the two-argument constructor
     * instead.
     */
    public ProspectPlayerEntity() {
    }

    public MatchDetailProspectEntity.TeamPlayerBean.TeamBean getTeamBeanLeft() {
        return teamBeanLeft;
    }

    public void setTeamBeanLeft(MatchDetailProspectEntity.TeamPlayerBean.TeamBean teamBeanLeft) {
        this.teamBeanLeft = teamBeanLeft;
    }

    public MatchDetailProspectEntity.TeamPlayerBean.TeamBean getTeamBeanRight() {
        return teamBeanRight;
    }

    public void setTeamBeanRight(MatchDetailProspectEntity.TeamPlayerBean.TeamBean teamBeanRight) {
        this.teamBeanRight = teamBeanRight;
    }
}
