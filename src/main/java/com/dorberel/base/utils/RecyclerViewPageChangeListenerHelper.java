/*
 * Forwards every scroll callback to the given listener unchanged. Each time scrolling settles, it
 * asks the SnapHelper which view it snapped to and calls onPageSelected only when that position
 * differs from the last one reported. It takes effect only once added to the RecyclerView as a
 * scroll listener.
 */
package com.dorberel.base.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * 让配了 SnapHelper 的 RecyclerView 像 ViewPager 一样回调 onPageSelected：
 * 滚动停下时吸附到的那一项位置变了就回调一次
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    private final SnapHelper snapHelper;
    private final OnPageChangeListener onPageChangeListener;
    /**
     * Starts at -1 so the first settle always reports, even at position 0. It is never reset, so
     * reusing one helper on another list carries the old position over.
     */
    private int oldPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The listener may be null; position tracking still runs, it just reports nothing.
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
        }
        // Only the idle state is checked, so drags and flings in progress report nothing, and a
        // fling that ends back on the same item gives no callback.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View view = snapHelper.findSnapView(layoutManager);
        // findSnapView gives null when no child is laid out, e.g. an empty adapter, and then
        // nothing is reported.
        if (view == null) return;
        int position = layoutManager.getPosition(view);
        if (position != oldPosition) {
            oldPosition = position;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }
}
