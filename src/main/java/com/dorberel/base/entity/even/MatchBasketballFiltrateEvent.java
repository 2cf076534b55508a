/*
 * Holds a league id and an int intro; with no empty constructor, both must be given when the
 * object is built.
 */
package com.dorberel.base.entity.even;

/**
 * @describe 筛选事件通知
 */

public class MatchBasketballFiltrateEvent {

    private int intro;

    private String league_id;//联赛id

    /**
     * Argument order is league id first, then intro.
     */
    public MatchBasketballFiltrateEvent(String league_id, int intro) {
        this.league_id = league_id;
        this.intro = intro;
    }

    public int getIntro() {
        return intro;
    }

    public void setIntro(int intro) {
        this.intro = intro;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

}
