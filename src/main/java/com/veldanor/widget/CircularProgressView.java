package com.veldanor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veldanor.R;

/**
 * 圆环进度：灰色底环上从 12 点钟方向顺时针画出进度弧。
 * Attributes (CircularProgressView styleable): backColor/backWidth for the full ring, progColor/
 * progWidth for the arc, progress 0..100. A view with progress 100 and no back ring serves as a
 * plain circle background.
 */
public class CircularProgressView extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    private int mProgress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        float density = getResources().getDisplayMetrics().density;

        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_backWidth, 5 * density));
        mBackPaint.setColor(ta.getColor(R.styleable.CircularProgressView_backColor, Color.parseColor("#F1F1F1")));

        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_progWidth, 5 * density));
        mProgPaint.setColor(ta.getColor(R.styleable.CircularProgressView_progColor, getResources().getColor(R.color.fc_1C98FF)));

        mProgress = clamp(ta.getInt(R.styleable.CircularProgressView_progress, 0));
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits inside the padded square of the smaller side, inset by half the widest
        // stroke so nothing is clipped.
        float stroke = Math.max(mBackPaint.getStrokeWidth(), mProgPaint.getStrokeWidth());
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(w, h) - stroke;
        if (diameter <= 0) return;
        float left = getPaddingLeft() + (w - diameter) / 2f;
        float top = getPaddingTop() + (h - diameter) / 2f;
        mRectF.set(left, top, left + diameter, top + diameter);

        if (mBackPaint.getStrokeWidth() > 0) {
            canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        }
        if (mProgress > 0) {
            canvas.drawArc(mRectF, -90, 360f * mProgress / 100, false, mProgPaint);
        }
    }

    /**
     * Values below 0 or above 100 are clamped, e.g. 120 draws the full ring.
     */
    public void setProgress(int progress) {
        mProgress = clamp(progress);
        invalidate();
    }

    private static int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }
}
