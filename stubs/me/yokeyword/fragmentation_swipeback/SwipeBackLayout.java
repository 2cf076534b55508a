/*
 * The close action runs at most once per layout, the first time the content's left edge reaches
 * the full width, since mSwipedOut is never cleared; while disabled, touches go to the plain
 * FrameLayout handling, and settling animates through computeScroll.
 */
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Part of the Fragmentation (me.yokeyword) swipe-back stand-in: wraps a screen's view so that,
 * while enabled, a drag from the left edge slides it to the right; let go past a third of the
 * width (or flung right) it slides out and the given action closes the screen, else it slides
 * back.
 */
class SwipeBackLayout extends FrameLayout {

    private final View mContent;
    private final Runnable mOnSwipedOut;
    private final ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    private boolean mSwipedOut;

    SwipeBackLayout(Context context, View content, Runnable onSwipedOut) {
        super(context);
        mContent = content;
        mOnSwipedOut = onSwipedOut;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return mEnable && child == mContent && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return mEnable ? getWidth() : 0;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean out = child.getLeft() > getWidth() / 3 || xvel > mDragHelper.getMinVelocity() * 4;
                mDragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (left >= getWidth() && getWidth() > 0 && !mSwipedOut) {
                    mSwipedOut = true;
                    mOnSwipedOut.run();
                }
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnable ? mDragHelper.shouldInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
