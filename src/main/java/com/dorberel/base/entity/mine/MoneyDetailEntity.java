/*
 * One bill line: a type name, the raw and the formatted creation time, and an amount String that
 * carries its own sign in the text, so parse it rather than compare it as text.
 */
package com.dorberel.base.entity.mine;

/**
 * 账单明细
 */
public class MoneyDetailEntity {
    private String type_name;
    private String create_time;
    private String create_time_format;
    /**
     * Signed amount, e.g. "50" or "-50".
     */
    private String value;

    public String getType_name() {
        return type_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getValue() {
        return value;
    }
}
