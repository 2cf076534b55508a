/*
 * Wraps Gson parsing so that a malformed or mismatched JSON string gives null, after printing the
 * stack trace, instead of throwing.
 */
package com.dorberel.base.utils;

import com.google.gson.Gson;

public class JsonUitl {

    /**
     * JSON 字符串转对象，格式不对时返回 null
     */
    public static <T> T stringToObject(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
