/*
 * One headline or barrage entry. It holds server text fields plus three local ints that drawing
 * code fills in per item through setters.
 */
package com.dorberel.base.entity.index;

/**
 * 首页头条 / 弹幕
 */
public class IndexHeadLineEntity {
    private String img;
    private String user_name;
    private String title;
    /**
     * Part of title drawn highlighted.
     */
    private String high_light;
    /**
     * Kept as text with link_url beside it. No rule linking the two is applied here.
     */
    private String option_type;
    private String link_url;
    /**
     * The three below are local barrage layout values.
     */
    private int textMeasuredWidth;
    /**
     * All three layout ints start at 0 until their setters run, so they must be set before the
     * item is first drawn.
     */
    private int moveSpeed;
    private int verticalPos;

    public String getImg() {
        return img;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTitle() {
        return title;
    }

    public String getHigh_light() {
        return high_light;
    }

    public String getOption_type() {
        return option_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getTextMeasuredWidth() {
        return textMeasuredWidth;
    }

    /**
     * Stores whatever width is passed. Nothing here recomputes it if title changes.
     */
    public void setTextMeasuredWidth(int textMeasuredWidth) {
        this.textMeasuredWidth = textMeasuredWidth;
    }

    public int getMoveSpeed() {
        return moveSpeed;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public int getVerticalPos() {
        return verticalPos;
    }

    public void setVerticalPos(int verticalPos) {
        this.verticalPos = verticalPos;
    }
}
