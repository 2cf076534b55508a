/*
 * One message, also reused for the type tabs, where only msg_type and msg_type_name are read.
 * setStatus is the only setter, so the read/unread code is the one field a caller can change after
 * the data is filled in.
 */
package com.dorberel.base.entity.mine;

/**
 * 消息 (also the message type tabs: msg_type, msg_type_name)
 */
public class MessageEntity {
    private String id;
    private String msg_title;
    private String msg_content;
    private String create_time;
    /**
     * "2" 未读, "1" 已读
     */
    private String status;
    private String link_url;
    private String option_type;
    /**
     * 消息类型; 2 is event review
     */
    private int msg_type;
    private String msg_type_name;
    /**
     * 事件审核: "1" 通过
     */
    private String audit_status;

    /**
     * True only when audit_status is exactly "1". Null or any other code gives false, and because
     * the literal is the receiver, a null field never throws here.
     */
    public boolean isOK() {
        return "1".equals(audit_status);
    }

    public String getId() {
        return id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getOption_type() {
        return option_type;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getMsg_type_name() {
        return msg_type_name;
    }
}
