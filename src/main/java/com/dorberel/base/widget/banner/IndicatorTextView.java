/*
 * Shows the page position as centred white 12sp text such as "2/5", or nothing when there are no
 * pages. setCount stores the total and then shows the first page.
 */
package com.dorberel.base.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字指示器："当前页/总页数"，如 "2/5"
 */
public class IndicatorTextView extends TextView implements Indicator {

    private int count;

    /**
     * attrs 是轮播图自己的属性，不套用到指示器上
     */
    public IndicatorTextView(Context context, AttributeSet attrs) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The padding is 8dp on the sides and a quarter of that, 2dp, above and below.
        int p = DensityUtil.dip2px(context, 8);
        setPadding(p, p / 4, p, p / 4);
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        setCurrent(0);
    }

    @Override
    public void setCurrent(int position) {
        // The position is 0-based, so position 1 of 5 shows "2/5"; a count of 0 or less clears the
        // text.
        setText(count > 0 ? (position + 1) + "/" + count : "");
    }
}
