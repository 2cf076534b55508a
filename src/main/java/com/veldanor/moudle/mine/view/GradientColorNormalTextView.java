/*
 * Grey variant of GradientColorTextView: it only supplies the two colours, which the parent's
 * onSizeChanged reads when it builds the left-to-right shader across the view's width.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import com.veldanor.R;

/**
 * 渐变色文字的普通（未选中）样式：灰色渐变，与 GradientColorTextView 成对用于标签。
 */
public class GradientColorNormalTextView extends GradientColorTextView {

    public GradientColorNormalTextView(Context context) {
        this(context, null);
    }

    public GradientColorNormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getStartColor() {
        return getResources().getColor(R.color.txt_a1a1a1);
    }

    @Override
    protected int getEndColor() {
        return getResources().getColor(R.color.txt_787878);
    }
}
