/*
 * Gives callers one emptiness check for any Collection type without a separate null guard.
 */
package com.dorberel.base.utils;

import java.util.Collection;

public class ListUtils {

    /**
     * null 或没有元素都算空
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
