package com.dnwalter.formlayoutmanager.layoutmanager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for FormLayoutManager of FormLayoutManager (com.dnwalter.formlayoutmanager): lays the
 * items out as a table of the given number of columns (position = row * columns + column) that
 * scrolls both ways. Each column is as wide as its cell in the first row, every row as high as the
 * tallest cell of the first row; only the cells on screen are laid out.
 */
public class FormLayoutManager extends RecyclerView.LayoutManager {

    private final int mColumnCount;
    private int[] mColumnWidths = new int[0];
    private int mRowHeight;
    private int mOffsetX;
    private int mOffsetY;

    public FormLayoutManager(int columnCount) {
        mColumnCount = Math.max(1, columnCount);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            return;
        }
        // Sizes come from the cells of the first row.
        int columns = Math.min(mColumnCount, getItemCount());
        mColumnWidths = new int[mColumnCount];
        mRowHeight = 0;
        for (int column = 0; column < columns; column++) {
            View cell = recycler.getViewForPosition(column);
            addView(cell);
            measureChildWithMargins(cell, 0, 0);
            mColumnWidths[column] = getDecoratedMeasuredWidth(cell);
            mRowHeight = Math.max(mRowHeight, getDecoratedMeasuredHeight(cell));
        }
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    private int totalWidth() {
        int width = 0;
        for (int columnWidth : mColumnWidths) {
            width += columnWidth;
        }
        return width;
    }

    private int totalHeight() {
        return (getItemCount() + mColumnCount - 1) / mColumnCount * mRowHeight;
    }

    private int visibleWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Lays out the cells inside the visible area at the current offsets; the rest is recycled.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        mOffsetX = Math.max(0, Math.min(mOffsetX, totalWidth() - visibleWidth()));
        mOffsetY = Math.max(0, Math.min(mOffsetY, totalHeight() - visibleHeight()));
        Rect insets = new Rect();
        int rows = (getItemCount() + mColumnCount - 1) / mColumnCount;
        for (int row = 0; row < rows && mRowHeight > 0; row++) {
            int top = getPaddingTop() + row * mRowHeight - mOffsetY;
            if (top + mRowHeight <= getPaddingTop() || top >= getPaddingTop() + visibleHeight()) {
                continue;
            }
            int left = getPaddingLeft() - mOffsetX;
            for (int column = 0; column < mColumnCount; column++) {
                int position = row * mColumnCount + column;
                int width = mColumnWidths[column];
                if (position >= getItemCount()) {
                    break;
                }
                if (left + width > getPaddingLeft() && left < getPaddingLeft() + visibleWidth()) {
                    View cell = recycler.getViewForPosition(position);
                    addView(cell);
                    calculateItemDecorationsForChild(cell, insets);
                    cell.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(Math.max(0, mRowHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
                    layoutDecorated(cell, left, top, left + width, top + mRowHeight);
                }
                left += width;
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int old = mOffsetX;
        mOffsetX += dx;
        fill(recycler);
        return mOffsetX - old;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int old = mOffsetY;
        mOffsetY += dy;
        fill(recycler);
        return mOffsetY - old;
    }
}
