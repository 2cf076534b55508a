/*
 * Holds one league entry for a match filter: its code, id, short and full names, a count and a
 * selection flag. Pinyin keys are worked out on each call from either the short or the full league
 * name, with "#" for a missing name.
 */
package com.dorberel.base.entity.match;

import android.text.TextUtils;

import com.dorberel.base.utils.PinYin;

public class MatchFiltrateEntity {

    private String league_code;
    private String league_id;
    private String league_short_name;
    private String league_name;
    private String pinyinName;
    private int total;
    /**
     * Starts true, so a new entry counts as selected until setSelect(false) is called.
     */
    private boolean isSelect = true;

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Builds the key from league_short_name on every call. TextUtils.isEmpty treats null and ""
     * alike, so both return "#" without reaching PinYin.
     */
    public String getPinyinName() {
        return TextUtils.isEmpty(league_short_name) ? "#" : PinYin.getPinYin(league_short_name);
    }

    /**
     * Uses the same rule as getPinyinName but is keyed on the full league_name, so one entry can
     * yield two different keys.
     */
    public String getPinyinNameBasketball() {
        return TextUtils.isEmpty(league_name) ? "#" : PinYin.getPinYin(league_name);
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getLeague_code() {
        return league_code;
    }

    public void setLeague_code(String league_code) {
        this.league_code = league_code;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public void setLeague_short_name(String league_short_name) {
        this.league_short_name = league_short_name;
    }
}
