/*
 * Pairs the league list with one league board object; the two fields are independent, each null
 * until set, and neither is derived from the other.
 */
package com.dorberel.base.entity.data;

import java.util.List;

public class DataIndexTopEntity {

    private List<LeaguesEntity> league_list;
    private LeagueBoardEntity league_board;

    public List<LeaguesEntity> getLeague_list() {
        return league_list;
    }

    public void setLeague_list(List<LeaguesEntity> league_list) {
        this.league_list = league_list;
    }

    public LeagueBoardEntity getLeague_board() {
        return league_board;
    }

    public void setLeague_board(LeagueBoardEntity league_board) {
        this.league_board = league_board;
    }
}
