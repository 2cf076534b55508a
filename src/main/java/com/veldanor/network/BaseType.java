/*
 * Gson fills these private fields by reflection; a key absent from the JSON leaves its field null.
 */
package com.veldanor.network;

/**
 * 接口返回的统一外壳：retCode 为结果码（RxHelper.SUCCESS 表示成功），retMsg 为提示信息，data 为业务数据。
 */
public class BaseType<T> {

    private String retCode;

    private String retMsg;

    private T data;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public T getData() {
        return data;
    }
}
