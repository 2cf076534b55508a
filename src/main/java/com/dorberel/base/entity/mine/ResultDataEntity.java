package com.dorberel.base.entity.mine;

/**
 * 结果为一个字符串
 */
public class ResultDataEntity {
    /**
     * e.g. the new reminder id after 想看
     */
    private String data;

    public String getData() {
        return data;
    }
}
