/*
 * Holds one stage of a standings table with its rows. select is the only mutable field and marks
 * the stage tab in view, while each board row carries its logo, name, win-loss text, score and win
 * count as text.
 */
package com.dorberel.base.entity.match;

import java.util.List;

/**
 * 积分榜: one stage and its board
 */
public class IntegralRankEntity {
    /**
     * 阶段名
     */
    private String stage;
    /**
     * Local tab state.
     */
    private boolean select;
    private List<BoardBean> board;

    public String getStage() {
        return stage;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here unselects the other stages, so the caller must clear them to keep one tab
     * active.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<BoardBean> getBoard() {
        return board;
    }

    public static class BoardBean {
        private String team_logo;
        private String team_name;
        private String win_lose_str;
        private String score;
        private String win_count;

        public String getTeam_logo() {
            return team_logo;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getWin_lose_str() {
            return win_lose_str;
        }

        public String getScore() {
            return score;
        }

        public String getWin_count() {
            return win_count;
        }
    }
}
