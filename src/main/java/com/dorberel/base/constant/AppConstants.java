/*
 * Holds one shared delimiter string; interface fields are implicitly public static final.
 */
package com.dorberel.base.constant;

public interface AppConstants {

    /**
     * 分拆字符串
     */
    String SPLIT_STR = "#@#";
}
