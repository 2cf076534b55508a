/*
 * Shows headline entries as items that slide right to left across a RelativeLayout. A
 * self-rescheduling Handler fires after random gaps of 0 to 5 s. On each tick, unless paused, it
 * takes the next entry in round-robin order, places a DanMuCompt in one of two vertical slots and
 * animates it off the left edge, removing it when the animation ends. setDataList starts the
 * cycle, and window detach and attach stop and restart it.
 */
package com.veldanor.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.view.DanMuCompt;

import java.util.List;
import java.util.Random;

/**
 * @description:  弹幕View
 */
public class BarrageView extends RelativeLayout {
    /**
     * 字体大小(单位sp)
     */
    private int minSize, maxSize;
    /**
     * 重要的状态文本数据
     */
    private List<IndexHeadLineEntity> dataList;
    /**
     * 隔多长时间播放一个弹幕（因为弹幕存在速度，所以这个时间是浮动的）
     */
    private static final long BARRAGE_GAP_MIN_DURATION = 9000;
    private static final long BARRAGE_GAP_MAX_DURATION = 14000;
    /**
     * 随机间隔(0~5s)发送一条弹幕
     */
    private BarrageHandler mHandler = new BarrageHandler();
    /**
     * 总条数
     */
    private int textCount;
    /**
     * 当前显示中的弹幕条数
     */
    int allNum;
    /**
     * When true the handler keeps ticking but generates nothing; stop() sets it and start() clears
     * it.
     */
    private boolean isRun;

    /**
     * 用于记录所有的状态文本下标比较
     */
    int num;
    /**
     * 发送一个弹幕在屏幕上实际停留最长时间，单位ms
     */
    private int maxSpeed;
    /**
     * 发送一个弹幕在屏幕上实际停留最短时间，单位ms
     */
    private int minSpeed;
    /**
     * 控件高度
     */
    private int totalHeight;
    /**
     * 行高
     */
    private int lineHeight;
    /**
     * 行数
     */
    private int totalLine;
    private Context mContext;

    private Random random = new Random(System.currentTimeMillis());

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With these bounds generateItem computes 14000 + 1 × random() and truncates it, so every
        // item moves for exactly 14000 ms.
        maxSpeed = (int) BARRAGE_GAP_MAX_DURATION + 1;
        minSpeed = (int) BARRAGE_GAP_MAX_DURATION;
        totalHeight = 0;
        lineHeight = 0;
        totalLine = 0;
        num = 0;
        allNum = 0;
        mContext = context;
        // 15 sp converted to pixels for the current display; minSize equals it, so the size does
        // not vary.
        maxSize = (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_SP, 15, mContext.getResources().getDisplayMetrics());
        minSize = maxSize;
    }

    /**
     * dataList must be non-null, because init() reads its size at once, and non-empty, because
     * generateItem later divides by that size.
     */
    public void setDataList(List<IndexHeadLineEntity> dataList) {
        this.dataList = dataList;
        //总条数
        init();
    }


    private void init() {
        //总条数
        textCount = dataList.size();
        isRun = false;
        // The first item appears after a random delay from 0 to just under 5000 ms; pending ticks
        // are cleared first so repeated calls keep a single loop.
        int duration = (int) (5000 * Math.random());
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, duration);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Rows are the measured height divided by the 20 dp line height, so 100 dp of height gives
        // 5 rows.
        totalHeight = this.getMeasuredHeight();
        lineHeight = this.getLineHeight();
        totalLine = totalHeight / lineHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop only if data was set and no tick is queued, so reattaching does not
        // start a second loop.
        if (dataList != null && !mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessageDelayed(0, (int) (5000 * Math.random()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }


    /**
     * 生成一个弹幕item
     */
    private void generateItem() {
        // allNum counts items still animating, so at most four are on screen at once; a skipped
        // tick does not advance num.
        if (allNum > 3) {
            return;
        }
        allNum++;
        // The chosen entry's width is set to the view's width, and generateTranslateAnim ends the
        // slide at minus that width.
        IndexHeadLineEntity item = dataList.get(num % dataList.size());
        //文本内容长度
        item.setTextMeasuredWidth(getWidth());
        //设置下文本速度
        int duration = (int) (minSpeed + (maxSpeed - minSpeed) * Math.random());
        item.setMoveSpeed(duration);
        if (totalLine == 0) {
            totalHeight = this.getMeasuredHeight();
            lineHeight = this.getLineHeight();
            totalLine = totalHeight / lineHeight;
        }
        // Even counts use the top row and odd counts a row 28 dp lower (20 dp line height plus 8
        // dp), so consecutive items alternate.
        int a2 = num % 2;
        if (a2 == 0) {
            item.setVerticalPos(0);
        } else {
            item.setVerticalPos(lineHeight + DimenTransitionUtil.dp2px(getContext(), 8));
        }
        showBarrageItem(item);
        // 用这种方法为了防止溢出
        if (num > dataList.size() * 1000) num = 0;
        // With five entries, num reaching 5001 is reset to 0 by the check above and then
        // incremented here to 1.
        num++;
    }

    /**
     * 将给予特定属性的弹幕view显示到屏幕
     *
     * @param item
     */
    private void showBarrageItem(IndexHeadLineEntity item) {
        final DanMuCompt compt = new DanMuCompt(getContext());
        compt.setData(item);
        //文本内容长度
        int measuredWidth = getRight() - getLeft() - this.getPaddingLeft();

        // measuredWidth, the view width less its left padding, is the slide's start offset, so
        // each item enters from the right edge.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = item.getVerticalPos();
        addView(compt, layoutParams);
        //执行控件动画
        Animation translateAnimation = generateTranslateAnim(item, measuredWidth);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the finished view and frees a slot so generateItem can add another.
                compt.clearAnimation();
                removeView(compt);
                allNum--;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        compt.startAnimation(translateAnimation);
    }

    /**
     * 生成一个平移动画
     *
     * @param item
     * @param fromX
     * @return
     */
    private TranslateAnimation generateTranslateAnim(IndexHeadLineEntity item, int fromX) {

        TranslateAnimation translateAnim = new TranslateAnimation(fromX,
                //横向开始坐标
                -item.getTextMeasuredWidth(), //横向结束坐标
                0, 0);

        translateAnim.setDuration(item.getMoveSpeed());
        //设置减速插值器, 看着舒服些
        translateAnim.setInterpolator(new DecelerateInterpolator());
        // fillAfter holds the item at its end offset until the listener removes it.
        translateAnim.setFillAfter(true);
        return translateAnim;
    }

    /**
     * 返回行高
     *
     * @return
     */
    private int getLineHeight() {
        return DimenTransitionUtil.dp2px(getContext(), 20);
    }

    public void start() {
        isRun = false;
    }

    public void stop() {
        isRun = true;
    }

    /**
     * 弹幕发送处理器
     */
    class BarrageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reschedules even while paused, so start() takes effect on the next tick without
            // reposting.
            if (!isRun) generateItem();
            sendEmptyMessageDelayed(0, (int) (5000 * Math.random()));
        }
    }
}
