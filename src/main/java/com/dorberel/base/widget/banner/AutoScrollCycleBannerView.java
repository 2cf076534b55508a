/*
 * Adds timed paging to BannerView: a self-rescheduling main-thread runnable calls showNext every
 * 3000ms. startAutoScroll sets a flag that the touch and window callbacks read. While the flag is
 * set, touches pause and restart the timer, detaching cancels it, and attaching restarts it.
 */
package com.dorberel.base.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动循环播放的轮播图：每 3 秒翻一页，手指按住时暂停，离开窗口时停止，回到窗口后继续
 */
public class AutoScrollCycleBannerView<T> extends BannerView<T> {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollCycleBannerView(Context context) {
        super(context);
    }

    public AutoScrollCycleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated calls from stacking several timers.
        handler.removeCallbacks(scrollTask);
        // With zero or one item, nothing is scheduled.
        if (getRealCount() > 1) {
            handler.postDelayed(scrollTask, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(scrollTask);
                // Releasing restarts the full 3s wait rather than resuming the remaining time.
                handler.postDelayed(scrollTask, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        // The flag is kept, so onAttachedToWindow can restart scrolling.
        super.onDetachedFromWindow();
    }
}
