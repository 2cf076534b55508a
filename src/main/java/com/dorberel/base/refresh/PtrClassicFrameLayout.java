/*
 * Extends ultra-ptr's classic pull-to-refresh layout so it behaves as a plain container until a
 * handler is set. setPtrHandler records whether a handler exists. dispatchTouchEvent and
 * canScrollVertically then choose between the refresh behaviour and passing straight through.
 */
package com.dorberel.base.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新容器：ultra-ptr 的 PtrFrameLayout 加经典下拉头(箭头+文字+上次刷新时间)。
 * 几个页面共用一个嵌套布局时，没设下拉处理的一层不接手势，能否上滚看它的内容
 */
public class PtrClassicFrameLayout extends in.srain.cube.views.ptr.PtrClassicFrameLayout {

    /**
     * False until setPtrHandler receives a non-null handler; passing null later turns the refresh
     * handling off again.
     */
    private boolean hasHandler;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        hasHandler = ptrHandler != null;
        super.setPtrHandler(ptrHandler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // With no handler, dispatchTouchEventSupper skips the layout's pull handling and
        // dispatches like an ordinary ViewGroup, so children get the touch directly.
        return hasHandler ? super.dispatchTouchEvent(e) : dispatchTouchEventSupper(e);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // With no handler, the content view answers scroll checks, so an outer refresh layout sees
        // the real scroll state of the content. With a handler, or before mContent exists, the
        // base implementation answers.
        return hasHandler || mContent == null ? super.canScrollVertically(direction) : mContent.canScrollVertically(direction);
    }
}
