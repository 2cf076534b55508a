/*
 * The int and long parsers share one path: try an integer first, then a decimal truncated toward
 * zero.
 */
package com.dorberel.base.utils;

import java.text.DecimalFormat;

/**
 * 字符串转数字：空串、null 或不是数字的文本一律得 0，不抛异常
 */
public class MathUtils {

    /**
     * "12" 得 12；"12.8" 取整得 12；" 7 " 先去空格得 7
     */
    public static int getStringToInt(String str) {
        // Narrowing cast from long: values beyond int range wrap, so "3000000000" becomes
        // -1294967296.
        return (int) getStringToLong(str);
    }

    public static long getStringToLong(String str) {
        if (str == null) return 0;
        String s = str.trim();
        if (s.length() == 0) return 0;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                // The double fallback also accepts forms like "1e3" (1000), and it truncates
                // "-2.7" to -2.
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * Unlike the integer parsers it has no blank-text shortcut: "" fails parseFloat and returns 0
     * through the catch.
     */
    public static float getParseFloat(String str) {
        if (str == null) return 0f;
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 保留两位小数，如 185 得 "185.00"，1.855 得 "1.86"
     */
    public static String getFloatTwo(float value) {
        // A new DecimalFormat is built per call. The pattern always prints two decimals and at
        // least one integer digit, so 0.5 gives "0.50".
        return new DecimalFormat("0.00").format(value);
    }
}
