/*
 * One league in the data page list. Through MultiItemEntity it can also stand as a more tile in
 * the same list. Parsed rows come from the server, and tiles are made locally.
 */
package com.dorberel.base.entity.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 数据页-联赛
 * isMore marks the local "more" tile appended after the rows; it is item type 1, rows are 0.
 */
public class LeaguesEntity implements MultiItemEntity {
    private String league_id;
    private String type;
    private String logo;
    private String name;
    private String short_name;
    /**
     * status_str and status_type are separate fields. Neither is derived from the other here.
     */
    private String status_str;
    private String status_type;
    private boolean isMore;

    /**
     * Used for parsed rows. isMore stays false, so getItemType() returns 0.
     */
    public LeaguesEntity() {
    }

    /**
     * Tile constructor. Only isMore and type are set, so league_id, logo, name, short_name and
     * both status fields are null on a tile.
     */
    public LeaguesEntity(boolean isMore, String type) {
        this.isMore = isMore;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return isMore ? 1 : 0;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getStatus_type() {
        return status_type;
    }

    public boolean isMore() {
        return isMore;
    }
}
