/*
 * One contact entry: a name, its value text and an icon url, read-only once filled.
 */
package com.dorberel.base.entity.mine;

/**
 * 联系我们 (名称, 内容, 图标)
 */
public class ContactMeEntity {
    private String name;
    private String value;
    private String url;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
