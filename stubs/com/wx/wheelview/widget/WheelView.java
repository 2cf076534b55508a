/*
 * In this stub the view paints its own rows and handles dragging, tapping and settling itself,
 * through mCurrent and mScroll. The library's WheelView instead extends ListView and takes a type
 * parameter. This stub class has no type parameter, so setWheelData accepts a list of any element
 * type.
 */
package com.wx.wheelview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for WheelView of wheelview (com.wx.wheelview): a picker wheel drawn here, showing
 * wheelSize rows with the selected one in the middle. Dragging turns it and it settles on the
 * nearest row; a tap on a row selects it. A wheel joined to another one (join + joinDatas) gives
 * the other, on every selection, the list kept under the selected text.
 */
public class WheelView extends View {

    public enum Skin {
        Common, Holo, None
    }

    /**
     * Colours and text sizes (sp) of the rows; holoBorderColor draws the two lines around the
     * selected row in the Holo skin.
     */
    public static class WheelViewStyle {
        public int textColor = 0xFF888888;
        public int selectedTextColor = 0xFF000000;
        public int holoBorderColor = 0xFFDDDDDD;
        public int textSize = 16;
        public int selectedTextSize = 16;
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private ArrayWheelAdapter mAdapter;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mWheelSize = 3;
    private int mCurrent;
    /** Pixels the wheel is turned past the current row (while dragging or settling). */
    private float mScroll;
    private float mDownY;
    private float mLastY;
    private ValueAnimator mAnimator;
    private WheelView mJoinWheel;
    private Map<String, ? extends List<?>> mJoinMap;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        requestLayout();
    }

    /**
     * Shows the list, with its first row selected.
     */
    @SuppressWarnings("unchecked")
    public void setWheelData(List<?> list) {
        if (mAdapter == null) {
            mAdapter = new ArrayWheelAdapter(getContext());
        }
        mAdapter.setData((List) list);
        mCurrent = 0;
        mScroll = 0;
        invalidate();
        onSelected();
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    public void join(WheelView wheelView) {
        mJoinWheel = wheelView;
    }

    public void joinDatas(Map<String, ? extends List<?>> map) {
        mJoinMap = map;
    }

    private void onSelected() {
        if (mJoinWheel != null && mJoinMap != null && count() > 0) {
            mJoinWheel.setWheelData(mJoinMap.get(mAdapter.getItemText(mCurrent)));
        }
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return sp(Math.max(mStyle.textSize, mStyle.selectedTextSize)) * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * mWheelSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float position = mCurrent * itemHeight + mScroll;
        int nearest = Math.round(position / itemHeight);
        for (int i = 0; i < count(); i++) {
            float y = centerY + i * itemHeight - position;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean selected = i == nearest;
            mPaint.setColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            mPaint.setTextSize(sp(selected ? mStyle.selectedTextSize : mStyle.textSize));
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mAdapter.getItemText(i), getWidth() / 2f, baseline, mPaint);
        }
        if (mSkin == Skin.Holo) {
            mPaint.setColor(mStyle.holoBorderColor);
            mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownY = mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float position = mCurrent * itemHeight + mScroll - (event.getY() - mLastY);
                position = Math.max(0, Math.min(position, (count() - 1) * itemHeight));
                mScroll = position - mCurrent * itemHeight;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float at = mCurrent * itemHeight + mScroll;
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    at += event.getY() - getHeight() / 2f;
                }
                settle(Math.max(0, Math.min(Math.round(at / itemHeight), count() - 1)));
                return true;
            default:
                return true;
        }
    }

    /**
     * Makes the row current and turns the wheel onto it.
     */
    private void settle(int row) {
        float itemHeight = itemHeight();
        float position = mCurrent * itemHeight + mScroll;
        boolean changed = row != mCurrent;
        mCurrent = row;
        mScroll = position - row * itemHeight;
        mAnimator = ValueAnimator.ofFloat(mScroll, 0);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScroll = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        if (changed) {
            onSelected();
        }
    }
}
