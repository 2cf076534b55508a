/*
 * Small text helpers: strip <img> tags from markup, render a string in a bundled asset font, and
 * test whether a string is one ASCII letter or digit. Each method is static and independent.
 */
package com.dorberel.base.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextUtil {

    /***
     * 去掉图片
     */
    public static String getDelImgText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // Lazy matching removes each self-closing <img .../> or <img ...></img> on its own, so
        // text between two tags survives. '.' does not match line breaks by default, so a tag
        // split across lines stays. Null or empty input yields "".
        String regex = "<img.+?/>|<img.+?</img>";
        text = text.replaceAll(regex, "");
        return text;
    }

    /***
     * 设置字体
     */
    public static void setTextSpan(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) return;
        // The typeface is loaded from assets on every call and is applied both as one-character
        // spans and as the view's own typeface.
        Typeface face = Typeface.createFromAsset(textView.getContext().getAssets(),
                "fonts/Industry-BoldItalic.ttf");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        for (int i = 0; i < text.length() - 1; i++) {
            spannableStringBuilder.setSpan(face, i, i + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        textView.setTypeface(face);
        textView.setText(spannableStringBuilder);
    }


    /***
     * 判断字符串是否为单个字母或数字
     */
    public static boolean isLetterDigit(String str) {
        // Exactly one character is accepted: "a" and "7" match, while "a1" or "" do not.
        String regex = "^[a-zA-Z0-9]$";
        return str.matches(regex);
    }

}
