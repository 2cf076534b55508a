/*
 * Content for the competitive-play page: a list of sport projects and a list of player quotes,
 * each built from a nested bean of Strings. Nothing initializes the lists, so either getter
 * returns null when the data left that list out.
 */
package com.dorberel.base.entity.mine;

import java.util.List;

/**
 * 玩竞技
 */
public class PlayerListEntity {
    /**
     * 运动项目
     */
    private List<PlayProjectBean> play_project;
    /**
     * 玩家说
     */
    private List<UserSaidBean> user_said;

    public List<PlayProjectBean> getPlay_project() {
        return play_project;
    }

    public List<UserSaidBean> getUser_said() {
        return user_said;
    }

    /**
     * A project card with an image, title and text, plus a jump_type/jump_url pair kept as raw
     * Strings.
     */
    public static class PlayProjectBean {
        private String image;
        private String title;
        private String content;
        private String jump_type;
        private String jump_url;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * A player quote; unlike the project card it adds a subtitle and has no jump fields.
     */
    public static class UserSaidBean {
        private String image;
        private String title;
        private String content;
        private String subtitle;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
