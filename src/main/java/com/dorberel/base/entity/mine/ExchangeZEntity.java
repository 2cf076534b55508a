/*
 * One exchange tier, keyed by mg_id; every amount is a String, so arithmetic on need_money or
 * value needs a numeric parse first.
 */
package com.dorberel.base.entity.mine;

/**
 * 钻石兑换咖币的档位
 */
public class ExchangeZEntity {
    private String mg_id;
    private String name;
    private String need_money;
    private String value;

    public String getMg_id() {
        return mg_id;
    }

    public String getName() {
        return name;
    }

    public String getNeed_money() {
        return need_money;
    }

    public String getValue() {
        return value;
    }
}
