/*
 * Gives the unsigned size of a difference, e.g. -1500 → "1k" and 1000 → "1000".
 */
package com.dorberel.base.utils;

public class NumberUtils {
    public static String getDiffName(int diff) {
        return Math.abs(diff) > 1000 ? Math.abs(diff) / 1000 + "k" : String.valueOf(Math.abs(diff));
    }
}
