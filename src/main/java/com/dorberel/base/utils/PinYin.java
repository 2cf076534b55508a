package com.dorberel.base.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母：GB2312 一级汉字按拼音排序，按编码区间取首字母。
 * 英文字母转大写，数字原样保留，其他字符(含二级汉字)为 "#"。例："英超" 得 "YC"，"LPL" 得 "LPL"
 */
public class PinYin {

    /**
     * LETTERS[i] owns the half-open code range from BOUNDS[i] up to but not including BOUNDS[i+1].
     * BOUNDS has exactly one more entry than LETTERS, so the two arrays must change together.
     */
    private static final int[] BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698,
            52980, 53689, 54481, 55290};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    public static String getPinYin(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(firstLetter(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        if (c < 128) {
            // ASCII letters are upper-cased, and digits pass through toUpperCase unchanged; spaces
            // and punctuation become '#'.
            return Character.isLetterOrDigit(c) ? Character.toUpperCase(c) : '#';
        }
        try {
            // A failure to look up or use the charset is caught below and also yields '#'.
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (bytes.length < 2) return '#';
            // Joins the two bytes into one unsigned 16-bit code; masking with 0xff stops a
            // negative byte from sign-extending into the high bits.
            int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
            // Linear scan over the ranges. A code below the first bound, or at or above the last,
            // matches nothing and falls through to '#'.
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) return LETTERS[i];
            }
        } catch (Exception ignored) {
        }
        return '#';
    }
}
