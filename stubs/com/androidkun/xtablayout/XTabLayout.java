package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Stand-in for XTabLayout (com.androidkun.xtablayout): the design library's TabLayout, which does
 * all the work (tabs, ViewPager wiring, listeners). XTabLayout.Tab and
 * XTabLayout.OnTabSelectedListener are TabLayout's own nested types, inherited.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
