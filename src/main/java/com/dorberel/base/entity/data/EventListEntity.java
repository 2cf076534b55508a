/*
 * One row of an event list that is either a time header or an event: building it with a time
 * string sets timeStr and makes getItemType return 1, while the no-arg constructor leaves timeStr
 * null and the row reports 0. An adapter built on MultiItemEntity uses that value to pick the row
 * layout. isDetail and isLike turn link_type and ugme_id into flags.
 */
package com.dorberel.base.entity.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class EventListEntity implements MultiItemEntity {

    //时间用这个ID记录。。。。如果点赞不需要放
    private String id;

    private boolean isClickUp;

    /**
     * Primitive int, so an absent mood reads 0, outside the 1 to 3 range the inline note lists.
     */
    private int event_mood;//1.正常 2.喜 3.喷

    public boolean isClickUp() {
        return isClickUp;
    }

    public void setClickUp(boolean clickUp) {
        isClickUp = clickUp;
    }

    /**
     * Compares link_type against the literal "0": "0" gives false, but "1" and also null give
     * true, so a row with no link_type counts as having a detail.
     */
    public boolean isDetail() {
        return !"0".equals(link_type);
    }

    /**
     * True once ugme_id is non-null and non-empty: "123456" gives true, null or "" give false.
     */
    public boolean isLike() {
        return !TextUtils.isEmpty(ugme_id);
    }

    /**
     * Header-row constructor: only timeStr is set, so getItemType returns 1 unless timeStr is
     * empty.
     */
    public EventListEntity(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Event-row constructor: timeStr stays null, so getItemType returns 0.
     */
    public EventListEntity() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * {"event_time":"01:40",
     * player_list:[{"player_id":1,"nick_name":"..."}],
     * event_attr:"hero_type",//parm.type=hero_type 英雄属性
     * "event_mood":2,//1.正常 2.喜 3.喷
     * "link_type":"1"}
     */

    private String event_time;

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    private String content;

    private String event_attr;

    private String link_type;
    private String link_url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvent_attr() {
        return event_attr;
    }

    public void setEvent_attr(String event_attr) {
        this.event_attr = event_attr;
    }

    public int getEvent_mood() {
        return event_mood;
    }

    public void setEvent_mood(int event_mood) {
        this.event_mood = event_mood;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    /**
     * {"event_time":"00:21",
     * "content":"比赛开始",
     * "ugme_id":"123456",
     * "praise_num":1234
     * "parm":{"type":"hero_type"}}
     */

    private String event_time_str;

    public String getEvent_time_str() {
        return event_time_str;
    }

    public void setEvent_time_str(String event_time_str) {
        this.event_time_str = event_time_str;
    }

    /**
     * Only timeStr decides the row type; event_time and event_time_str are separate strings that
     * never affect it.
     */
    private String timeStr;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * The praise count is text even though the sample shows a number.
     */
    private String praise_num;

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    private String ugme_id;

    public String getUgme_id() {
        return ugme_id;
    }

    public void setUgme_id(String ugme_id) {
        this.ugme_id = ugme_id;
    }

    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    private List<PlayerListBean> player_list;

    public List<PlayerListBean> getPlayer_list() {
        return player_list;
    }

    public void setPlayer_list(List<PlayerListBean> player_list) {
        this.player_list = player_list;
    }

    public static class PlayerListBean {

        /**
         * player_id : 1
         */

        private String player_id;
        private String nick_name;

        public String getPlayer_id() {
            return player_id;
        }

        public void setPlayer_id(String player_id) {
            this.player_id = player_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }

    // 1: time header item, 0: event item
    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats null and "" alike, so new EventListEntity("") still yields type
        // 0 and does not make a header.
        return !TextUtils.isEmpty(timeStr) ? 1 : 0;
    }
}
