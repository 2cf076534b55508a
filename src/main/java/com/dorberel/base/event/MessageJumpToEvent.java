/*
 * Carries three strings describing where a message should lead: an option type, a match type and a
 * link URL. It has no logic of its own.
 */
package com.dorberel.base.event;

/**
 * 消息跳转事件
 *
 */

public class MessageJumpToEvent {
    private String option_type;
    private String match_type;
    private String link_url;

    /**
     * Argument order is option_type, link_url, match_type, which differs from the field order;
     * swapping the last two still compiles.
     */
    public MessageJumpToEvent(String option_type, String link_url, String match_type) {
        this.option_type = option_type;
        this.link_url = link_url;
        this.match_type = match_type;
    }

    public MessageJumpToEvent() {
    }

    public String getMatch_type() {
        return match_type;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    public String getOption_type() {
        return option_type;
    }

    public void setOption_type(String option_type) {
        this.option_type = option_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
