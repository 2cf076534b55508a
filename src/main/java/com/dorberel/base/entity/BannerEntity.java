/*
 * Holds one banner or home-screen icon entry. It keeps a normal and an audit-mode picture and
 * link, a jump type and a hot flag, all as text.
 */
package com.dorberel.base.entity;

/**
 * banner / 首页图标入口
 * check_pic_url and check_jump_url are the audit-mode picture and link; flag "1" marks the entry hot.
 */
public class BannerEntity {
    /**
     * There are no setters or constructor arguments, so every field stays null unless something
     * outside the class fills it.
     */
    private String banner_id;
    private String pic_name;
    private String pic_url;
    private String check_pic_url;
    /**
     * jump_type is kept as raw text. No set of values is defined or checked here.
     */
    private String jump_type;
    private String jump_url;
    private String check_jump_url;
    private String flag;

    public String getBanner_id() {
        return banner_id;
    }

    public String getPic_name() {
        return pic_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getCheck_pic_url() {
        return check_pic_url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getCheck_jump_url() {
        return check_jump_url;
    }

    public String getFlag() {
        return flag;
    }
}
