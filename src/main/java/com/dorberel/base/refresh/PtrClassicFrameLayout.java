package com.dorberel.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新容器：ultra-ptr 的 PtrFrameLayout 加经典下拉头(箭头+文字+上次刷新时间)
 */
public class PtrClassicFrameLayout extends in.srain.cube.views.ptr.PtrClassicFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
