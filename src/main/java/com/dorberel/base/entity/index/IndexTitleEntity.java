/*
 * Carries one tab or option entry whose meaningful fields depend on the list it feeds. type and
 * type_name come through the three-argument constructor, while the game, league, name and option
 * fields have getters only. select is the only mutable field and marks the current tab.
 */
package com.dorberel.base.entity.index;

/**
 * 分类 / 标签 (资讯、举报类型、赛事、排行选项 share it; each fills its own names)
 */
public class IndexTitleEntity {
    private int type;
    private String type_name;
    /**
     * Local tab state.
     */
    private boolean select;
    private String game_type;
    private String game_name;
    private String league_group;
    private String league_key;
    private String name;
    private String short_name;
    private String list_type;
    private String option_key;
    private String option_name;

    public IndexTitleEntity() {
    }

    /**
     * Builds a tab locally and leaves every other field null, so code using such an entry must
     * read only type, type_name and select.
     */
    public IndexTitleEntity(int type, String type_name, boolean select) {
        this.type = type;
        this.type_name = type_name;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here clears the other entries, so keeping a single tab selected means unsetting the
     * rest of the list as well.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getLeague_group() {
        return league_group;
    }

    public String getLeague_key() {
        return league_key;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getList_type() {
        return list_type;
    }

    public String getOption_key() {
        return option_key;
    }

    public String getOption_name() {
        return option_name;
    }
}
