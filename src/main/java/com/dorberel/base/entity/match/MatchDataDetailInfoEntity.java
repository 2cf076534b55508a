/*
 * Pairs an int image id with display text for one stat cell; both are fixed once constructed.
 */
package com.dorberel.base.entity.match;

/**
 * 对局详情里的一个图标 + 数值 (built locally)
 */
public class MatchDataDetailInfoEntity {
    private int imgId;
    private String name;

    public MatchDataDetailInfoEntity(int imgId, String name) {
        this.imgId = imgId;
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }
}
