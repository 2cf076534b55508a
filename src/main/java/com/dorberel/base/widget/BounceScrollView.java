/*
 * Adds an overscroll bounce to ScrollView by moving its first child instead of scrolling when a
 * drag continues past either end. onTouchEvent tracks the last y and adds half of each move to the
 * child's translationY. It consumes moves while an offset remains, and on release animates the
 * offset back to 0 over 250ms.
 */
package com.dorberel.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 有回弹效果的 ScrollView：滚到顶(底)后继续拖动，内容跟着移动一半距离，松手后弹回原位
 */
public class BounceScrollView extends ScrollView {

    private static final float RATIO = 0.5f;
    private static final long BACK_DURATION = 250;

    private View inner;
    private float lastY;
    private boolean dragging;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also picks up a child that was added in code after inflation.
        if (inner == null && getChildCount() > 0) inner = getChildAt(0);
        if (inner == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                float offset = inner.getTranslationY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // 已有偏移，或在顶部往下拉、在底部往上推时，移动内容而不是滚动
                if (offset != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    // At the top, dragging down 40px moves the child 20px. Dragging back up 60px
                    // then gives 20 - 30 = -10, which is clamped to 0 below.
                    float next = offset + dy * RATIO;
                    // 偏移方向改变时回到 0，交还给正常滚动
                    if ((offset > 0 && next < 0) || (offset < 0 && next > 0)) next = 0;
                    // Stops a running bounce-back so that it does not fight the finger.
                    inner.animate().cancel();
                    inner.setTranslationY(next);
                    dragging = next != 0;
                    // Consumes the move so ScrollView does not also scroll; once the offset
                    // reaches 0, the event falls through to normal scrolling.
                    if (dragging) return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inner.getTranslationY() != 0) {
                    inner.animate().translationY(0).setDuration(BACK_DURATION).start();
                }
                dragging = false;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
