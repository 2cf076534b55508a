/*
 * Draws a vertical picker by rendering adapter item views itself, one per slot around the current
 * item, and shifting them by a fractional offset. Finger moves pass through doScroll, which turns
 * every whole item height moved into a current-item change. A fling runs the Scroller, and
 * computeScroll feeds each frame's difference into doScroll. When the finger lifts or a fling
 * ends, justify animates the offset to 0 or to a neighbouring item. Adapter changes arrive through
 * the DataSetObserver, which clamps the current item and clears the cached height, and on
 * invalidation also the cached views.
 */
package com.dorberel.base.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.dorberel.base.widget.wheel.adapters.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或快速滑动选项，松手后停在最近的一项，中间两条线之间是当前项。
 * 离中间越远的项越淡；cyclic 时首尾相接
 */
public class WheelView extends View {

    /**
     * The measured height is this many item heights.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Length of the snap animation, in milliseconds.
     */
    private static final int JUSTIFY_DURATION = 300;

    private ListWheelAdapter<?> viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /**
     * 0 means not measured yet; getItemHeight measures it on first use.
     */
    private int itemHeight;
    /**
     * 内容相对当前项的偏移(px)，正数表示往下拖(露出前面的项)
     */
    private float offset;
    /**
     * One cached view per drawing slot, half() * 2 + 1 long, handed back to the adapter as
     * convertView for the same slot.
     */
    private View[] itemViews;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Last Scroller y already applied; computeScroll feeds only the difference. Both a fling and a
     * snap start at y 0, so it is reset to 0 before each.
     */
    private int lastScrollY;
    private float lastTouchY;
    /**
     * True while the Scroller is running a snap rather than a fling, so computeScroll knows what
     * to do when it finishes.
     */
    private boolean justifying;
    /**
     * Keeps computeScroll from snapping while a finger is still down.
     */
    private boolean touching;
    private final Paint linePaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            // After the list shrinks the current item is moved to the last one, or to 0 for an
            // empty list; listeners are not told.
            if (currentItem >= count) currentItem = Math.max(0, count - 1);
            // Makes getItemHeight measure again with the new data.
            itemHeight = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Drops the cached views so the next draw builds them from the adapter's current
            // layout.
            itemViews = null;
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // Flings from y 0 with almost unlimited bounds; a downward velocity gives positive
                // y, which doScroll turns into a positive offset.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
        // Without long press the detector never holds back a drag.
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(0xFFE5E5E5);
        // The divider lines are one dp thick, and never thinner than 1px.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(ListWheelAdapter<?> adapter) {
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (viewAdapter != null) viewAdapter.registerDataSetObserver(dataObserver);
        // Runs even when the new adapter is null, so views, height and current item are reset in
        // every case.
        dataObserver.onInvalidated();
    }

    public ListWheelAdapter<?> getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        itemViews = null;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * 直接跳到 index(cyclic 时越界会绕回，否则截到两端)，有变化时通知监听
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) return;
        if (cyclic) {
            // Wraps in both directions: index -1 with 5 items gives ((-1 % 5) + 5) % 5 = 4.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // The offset is zeroed here; doScroll saves and restores it around this call.
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener may add listeners while it is being called.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int half() {
        // With 5 visible items this gives 3, so 7 slots are drawn, one extra on each side for
        // items sliding into view.
        return visibleItems / 2 + 1;
    }

    private View getItemView(int slot, int index) {
        // The array is rebuilt when visibleItems has changed the slot count.
        if (itemViews == null || itemViews.length != half() * 2 + 1) {
            itemViews = new View[half() * 2 + 1];
        }
        View view = viewAdapter.getItem(index, itemViews[slot], null);
        itemViews[slot] = view;
        return view;
    }

    private int getItemHeight() {
        // The height is taken from item 0, measured without limits.
        if (itemHeight == 0 && getItemsCount() > 0) {
            View view = getItemView(0, 0);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        // Falls back to 40dp when the list is empty or the item measured 0 tall; itemHeight stays
        // 0 then, so the next call tries again.
        return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        if (getItemsCount() > 0) {
            View view = getItemView(0, 0);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The width comes from item 0 only, with the suggested minimum as its floor.
            width = Math.max(width, view.getMeasuredWidth());
        }
        // For example 5 visible items of 40px ask for 200px, which the parent's spec may then
        // limit.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(getItemHeight() * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        int w = getWidth();
        int h = getItemHeight();
        // Top of the centre slot: 200px high with 40px items gives 80.
        float centerTop = (getHeight() - h) / 2f;
        int half = half();
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // In cyclic mode slots wrap round the list; otherwise slots before the first or
                // after the last item stay empty.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View view = getItemView(i + half, index);
            view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
            float top = centerTop + i * h + offset;
            // Distance is measured in item heights, including the drag offset.
            float distance = Math.abs(top - centerTop) / h;
            // One item away gives 1 - 0.3 = 0.7, alpha 178; from 2.5 items on it stays at the 0.25
            // floor, alpha 63.
            int alpha = (int) (255 * Math.max(0.25f, 1f - distance * 0.3f));
            int save = canvas.save();
            canvas.translate(0, top);
            // The layer applies the alpha to everything the view draws; restoreToCount(save) pops
            // both the layer and the translation.
            canvas.saveLayerAlpha(0, 0, w, h, alpha);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
        // The two lines frame the centre slot.
        canvas.drawLine(0, centerTop, w, centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, w, centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed when disabled or empty, so they do not pass to views behind.
        if (!isEnabled() || getItemsCount() == 0) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or snap on the spot.
                scroller.forceFinished(true);
                justifying = false;
                touching = true;
                lastTouchY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                doScroll(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                break;
        }
        // onFling returns true, so a fling skips the snap here; computeScroll snaps once the fling
        // has run out.
        boolean fling = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (!fling) justify();
        }
        return true;
    }

    /**
     * 按 dy 移动内容，移过的整项数改成当前项
     */
    private void doScroll(float dy) {
        int count = getItemsCount();
        if (count == 0) return;
        int h = getItemHeight();
        offset += dy;
        // Truncates toward zero: with h 40 and offset 95, steps is 2, the current item moves back
        // 2 and the offset becomes 15.
        int steps = (int) (offset / h);
        int pos = currentItem - steps;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - (count - 1);
            pos = count - 1;
        }
        offset -= steps * h;
        // Without cycling nothing can be dragged past the first or last item.
        if (!cyclic && ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0))) {
            offset = 0;
        }
        // setCurrentItem zeroes the offset, so the fractional part is kept across the call.
        float keep = offset;
        setCurrentItem(pos);
        offset = keep;
        invalidate();
    }

    /**
     * 停到最近的一项
     */
    private void justify() {
        int h = getItemHeight();
        float delta = -offset;
        // More than half an item away snaps to the neighbour: offset 25 with h 40 gives delta 15,
        // and doScroll turns the offset of 40 into the previous item with offset 0.
        if (Math.abs(offset) > h / 2f) {
            delta = offset > 0 ? h - offset : -h - offset;
        }
        // Less than a pixel away is simply cleared, with no animation.
        if (Math.abs(delta) < 1) {
            offset = 0;
            invalidate();
            return;
        }
        lastScrollY = 0;
        justifying = true;
        // The Scroller works in whole pixels, so delta is rounded; computeScroll handles any
        // remainder.
        scroller.startScroll(0, 0, 0, Math.round(delta), JUSTIFY_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while a fling or snap still has frames to run.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // 不循环时快速滑到头就停下
            boolean stuck = !cyclic && offset == 0 && !justifying
                    && ((currentItem == 0 && scroller.getFinalY() > 0)
                    || (currentItem == getItemsCount() - 1 && scroller.getFinalY() < 0));
            // The fling is stopped once it has pushed the wheel against an end.
            if (stuck) {
                scroller.forceFinished(true);
            } else {
                // Asks for the next frame, which calls computeScroll again.
                postInvalidateOnAnimation();
                return;
            }
        }
        // After a snap, rounding can leave a small offset; one of a pixel or more starts another
        // snap.
        if (justifying) {
            justifying = false;
            if (Math.abs(offset) < 1) {
                offset = 0;
                invalidate();
            } else {
                justify();
            }
        } else if (offset != 0 && !touching && scroller.isFinished()) {
            justify();
        }
    }
}
