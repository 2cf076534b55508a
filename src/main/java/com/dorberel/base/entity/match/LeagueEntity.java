/*
 * Holds one league filter entry. Server entries carry a name and an icon url, while the
 * three-argument constructor builds local entries such as the all entry, with id 0 and an int
 * icon.
 */
package com.dorberel.base.entity.match;

/**
 * 牛人坐庄-联赛 (筛选)
 */
public class LeagueEntity {
    /**
     * 0 is the local "全部" entry.
     */
    private int id;
    /**
     * Local icon of the "全部" entry.
     */
    private int icon;
    private String name;
    /**
     * icon
     */
    private String url;
    /**
     * Local
     */
    private boolean select;

    public LeagueEntity() {
    }

    public LeagueEntity(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Any entry whose id is left at 0 counts as the all entry, including one built with the
     * no-argument constructor.
     */
    public boolean isAll() {
        return id == 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
