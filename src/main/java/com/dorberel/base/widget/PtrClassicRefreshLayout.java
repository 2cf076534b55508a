/*
 * Subclasses PtrClassicFrameLayout without adding behavior. Its three constructors pass straight
 * to the superclass, so it can be created in code or inflated from layouts, with or without a
 * style.
 */
package com.dorberel.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新容器：ultra-ptr 的 PtrFrameLayout 加经典下拉头
 */
public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
