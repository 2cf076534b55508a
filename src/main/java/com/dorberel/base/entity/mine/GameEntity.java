/*
 * One game platform entry: a name, a picture url and an access value, all Strings exposed through
 * getters only.
 */
package com.dorberel.base.entity.mine;

/**
 * 游戏平台
 */
public class GameEntity {
    private String game_name;
    private String game_pic_url;
    private String game_access;

    public String getGame_name() {
        return game_name;
    }

    public String getGame_pic_url() {
        return game_pic_url;
    }

    public String getGame_access() {
        return game_access;
    }
}
