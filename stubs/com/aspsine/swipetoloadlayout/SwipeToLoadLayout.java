/*
 * A pull-to-refresh frame that finds its parts differently from SwipeToLoadLayout. Here the target
 * is simply the first child, and the header and footer are TextViews built in code. The library
 * instead looks all three up among its children by the ids swipe_target, swipe_refresh_header and
 * swipe_load_more_footer.
 */
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): holds one scrollable child from
 * the layout (the target). Pulled down while the target is at its top, a refresh header shows
 * above it; pulled up while the target is at its end, a load-more footer shows below it. Let go
 * past the header's (footer's) height, it stays open and the listener is told; setRefreshing(false)
 * / setLoadingMore(false) close it. The header and footer are built here, in code.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private final int mTouchSlop;
    private final int mTriggerHeight;

    private View mTarget;
    private TextView mHeader;
    private TextView mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mOffset;
    private float mDownY;
    private float mLastY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int mDragMode;
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTarget = getChildAt(0);
        mHeader = addBar(Gravity.TOP);
        mFooter = addBar(Gravity.BOTTOM);
        setOffset(0);
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight, gravity));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * true opens the header and tells the refresh listener (once); false closes it.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        animateTo(refreshing ? mTriggerHeight : 0);
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * true opens the footer and tells the load-more listener (once); false closes it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        animateTo(loadingMore ? -mTriggerHeight : 0);
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTarget == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                decideDrag(ev.getY());
                break;
            default:
                break;
        }
        return mDragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTarget == null || mRefreshing || mLoadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == 0) {
                    decideDrag(ev.getY());
                    return true;
                }
                float offset = mOffset + (ev.getY() - mLastY) / 2;
                mLastY = ev.getY();
                setOffset(mDragMode > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode > 0 && mOffset >= mTriggerHeight) {
                    setRefreshing(true);
                } else if (mDragMode < 0 && -mOffset >= mTriggerHeight) {
                    setLoadingMore(true);
                } else {
                    animateTo(0);
                }
                mDragMode = 0;
                return true;
            default:
                return true;
        }
    }

    private void decideDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && mRefreshListener != null && !mTarget.canScrollVertically(-1)) {
            mDragMode = 1;
            mLastY = y;
        } else if (dy < -mTouchSlop && mLoadMoreListener != null && !mTarget.canScrollVertically(1)) {
            mDragMode = -1;
            mLastY = y;
        }
    }

    private void animateTo(float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == to) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, to);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /**
     * Moves the target by offset, the header along above it and the footer below it.
     */
    private void setOffset(float offset) {
        mOffset = offset;
        if (mTarget == null) {
            return;
        }
        mTarget.setTranslationY(offset);
        mHeader.setTranslationY(offset - mTriggerHeight);
        mFooter.setTranslationY(offset + mTriggerHeight);
        mHeader.setText(mRefreshing ? "正在刷新..." : offset >= mTriggerHeight ? "释放立即刷新" : "下拉刷新");
        mFooter.setText(mLoadingMore ? "正在加载..." : -offset >= mTriggerHeight ? "释放加载更多" : "上拉加载更多");
    }
}
