/*
 * Holds one game's result together with a single hero's line for that game: the win flag as a
 * string, hero name, avatar and level, kill, death and assist counts, and lists of skill and
 * equipment image strings. isWin turns the string flag into a boolean. isSelect is a separate flag
 * that no other field depends on.
 */
package com.dorberel.base.entity.match;

import java.util.List;

public class MatchBattleEntity {

    private String index_num;
    private String battle_id;
    private String is_win;
    private String win_team;
    private String hero_avatar;
    private String hero_name;
    private String hero_level;
    /**
     * Kept as its own string; it is not derived from the three integer counts below, which default
     * to 0 when never set.
     */
    private String kda;
    private int kill_count;
    private int death_count;
    private int assist_count;
    /**
     * The getters and setters pass these list references straight through, so changes to a
     * returned list show up in this object, and a list that was never set stays null.
     */
    private List<String> skill_img;
    private List<String> equip_img;
    private boolean isSelect;

    /**
     * True only when is_win is exactly "1"; null, "0" or any other text, such as " 1" with a
     * space, gives false.
     */
    public boolean isWin() {
        return "1".equals(is_win);
    }

    public String getIs_win() {
        return is_win;
    }

    public void setIs_win(String is_win) {
        this.is_win = is_win;
    }

    public String getWin_team() {
        return win_team;
    }

    public void setWin_team(String win_team) {
        this.win_team = win_team;
    }

    public String getHero_level() {
        return hero_level;
    }

    public void setHero_level(String hero_level) {
        this.hero_level = hero_level;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIndex_num() {
        return index_num;
    }

    public void setIndex_num(String index_num) {
        this.index_num = index_num;
    }

    public String getBattle_id() {
        return battle_id;
    }

    public void setBattle_id(String battle_id) {
        this.battle_id = battle_id;
    }

    public String getHero_avatar() {
        return hero_avatar;
    }

    public void setHero_avatar(String hero_avatar) {
        this.hero_avatar = hero_avatar;
    }

    public String getHero_name() {
        return hero_name;
    }

    public void setHero_name(String hero_name) {
        this.hero_name = hero_name;
    }

    public String getKda() {
        return kda;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public int getKill_count() {
        return kill_count;
    }

    public void setKill_count(int kill_count) {
        this.kill_count = kill_count;
    }

    public int getDeath_count() {
        return death_count;
    }

    public void setDeath_count(int death_count) {
        this.death_count = death_count;
    }

    public int getAssist_count() {
        return assist_count;
    }

    public void setAssist_count(int assist_count) {
        this.assist_count = assist_count;
    }

    public List<String> getSkill_img() {
        return skill_img;
    }

    public void setSkill_img(List<String> skill_img) {
        this.skill_img = skill_img;
    }

    public List<String> getEquip_img() {
        return equip_img;
    }

    public void setEquip_img(List<String> equip_img) {
        this.equip_img = equip_img;
    }
}
