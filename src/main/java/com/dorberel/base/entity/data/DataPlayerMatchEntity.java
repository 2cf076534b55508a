/*
 * One row of a player's match list: opponent text, time, hero avatar, result, KDA and a list of
 * equipment image strings, each with a plain accessor.
 */
package com.dorberel.base.entity.data;

import java.util.List;

/**
 * description: 我的比赛-赛制
 */
public class DataPlayerMatchEntity {

    /**
     * kda : 0/0/0
     * result : 负
     * time : 2018-04-25 13:06:00
     */

    private String vs_str;
    /**
     * Text in "yyyy-MM-dd HH:mm:ss" form, as in the sample; no Date parsing happens here.
     */
    private String time;
    private String hero_avatar;
    private String result;
    /**
     * One preformatted string such as "0/0/0"; splitting on "/" gives kills, deaths and assists.
     */
    private String kda;
    /**
     * Null, not empty, until set; the getter returns the stored list itself.
     */
    private List<String> equip_img;

    public String getVs_str() {
        return vs_str;
    }

    public void setVs_str(String vs_str) {
        this.vs_str = vs_str;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHero_avatar() {
        return hero_avatar;
    }

    public void setHero_avatar(String hero_avatar) {
        this.hero_avatar = hero_avatar;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getKda() {
        return kda;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public List<String> getEquip_img() {
        return equip_img;
    }

    public void setEquip_img(List<String> equip_img) {
        this.equip_img = equip_img;
    }
}
