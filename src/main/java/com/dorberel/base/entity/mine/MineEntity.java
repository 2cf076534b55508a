/*
 * Holds the data for one entry: an int icon, a title, two money strings and two flags for drawing
 * a line and a bottom line. It has no logic. The constructors differ only in which fields they
 * fill, and a setter can change any field later.
 */
package com.dorberel.base.entity.mine;

public class MineEntity {
    private int icon;//图标
    private String title;//标题
    private String j_money;//竞彩钱包
    private String m_money;
    private boolean isLine;//是否画线
    private boolean isBottom;//底部线

    public MineEntity(int icon, String title,boolean isLine, boolean isBottom) {
        this.icon = icon;
        this.title = title;
        this.isLine = isLine;
        this.isBottom = isBottom;
    }

    /**
     * Leaves isLine and isBottom false and both money fields null.
     */
    public MineEntity(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public MineEntity() {
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public String getJ_money() {
        return j_money;
    }

    public void setJ_money(String j_money) {
        this.j_money = j_money;
    }

    public String getM_money() {
        return m_money;
    }

    public void setM_money(String m_money) {
        this.m_money = m_money;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLine() {
        return isLine;
    }

    public void setLine(boolean line) {
        isLine = line;
    }
}
